package com.ralrero.SpinActivity;

/**
 * One of the three stores an AbstractDataSource supplies.
 */
public class TertiaryStore {
}
