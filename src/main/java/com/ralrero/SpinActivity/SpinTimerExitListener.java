package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.SpinActivity;

/**
 * Exit button of the spin screen's countdown dialog: closes the dialog and leaves the screen.
 */
public class SpinTimerExitListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinTimerExitListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpinActivity.getTimerDialog(activity).dismiss();
        activity.finish();
    }
}
