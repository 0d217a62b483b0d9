/*
 * Supplies wall-clock time in milliseconds since the epoch via System.currentTimeMillis.
 */
package com.ralrero.SpinActivity;

public class Clock {

    public long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
