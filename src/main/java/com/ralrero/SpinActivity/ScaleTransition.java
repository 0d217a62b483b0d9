/*
 * Shrinks the shared toast view as the motion's current value grows.
 */
package com.ralrero.SpinActivity;

public final class ScaleTransition extends MotionListener {


    @Override
    public void applyScaleToFrame(MotionState frame) {
        final float baseScale = 0.9f;
        final float scaleRange = 0.5f;
        // Scale falls linearly with the value: 0 gives 0.9, 0.2 gives 0.8, and 1 gives 0.4.
        float fontScale = baseScale - ((float) frame.current.value * scaleRange);
        ToastHelper.scaledView.setScaleX(fontScale);
        ToastHelper.scaledView.setScaleY(fontScale);
    }
}
