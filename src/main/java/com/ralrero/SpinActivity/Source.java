package com.ralrero.SpinActivity;

/**
 * What a SourceHolder holds.
 */
public class Source {
}
