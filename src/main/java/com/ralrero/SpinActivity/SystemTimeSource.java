package com.ralrero.SpinActivity;

/**
 * Tells the wall-clock time.
 */
public class SystemTimeSource implements TimeSource {

    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
