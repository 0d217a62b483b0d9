package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.ScratchActivity;

/**
 * Exit button of the scratch screen's countdown dialog: closes the dialog and leaves the screen.
 */
public class TimerDialogClickListener implements View.OnClickListener {
    public final ScratchActivity activity;

    public TimerDialogClickListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScratchActivity.getTimerDialog(activity).dismiss();
        activity.finish();
    }
}
