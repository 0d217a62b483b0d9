/*
 * Reports wall-clock time in milliseconds from System.currentTimeMillis.
 */
package com.ralrero.SpinActivity;

/**
 * Tells the wall-clock time.
 */
public class SystemTimeSource implements TimeSource {

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
