package com.ralrero.SpinActivity;

/**
 * A source of the time.
 */
public interface TimeSource {

    long currentMillis();
}
