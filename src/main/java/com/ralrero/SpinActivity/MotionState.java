package com.ralrero.SpinActivity;

/**
 * One frame of a motion: the current value, from 0 at the start to 1 at the end.
 */
public class MotionState {
    public final Value current = new Value();

    public static class Value {
        public double value;
    }
}
