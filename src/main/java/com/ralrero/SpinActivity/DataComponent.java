package com.ralrero.SpinActivity;

/**
 * Base of the data sources.
 */
public abstract class DataComponent {
}
