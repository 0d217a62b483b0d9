package com.ralrero.SpinActivity;

/**
 * Called for each frame of a motion.
 */
public abstract class MotionListener {

    public abstract void applyScaleToFrame(MotionState frame);
}
