package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.LuckySpin;

/**
 * Exit button of the lucky spin's countdown dialog: closes the dialog and leaves the screen.
 */
public class TimerExitListener implements View.OnClickListener {
    public final LuckySpin spin;

    public TimerExitListener(LuckySpin spin) {
        this.spin = spin;
    }

    @Override
    public void onClick(View view) {
        LuckySpin.getTimerDialog(spin).dismiss();
        spin.finish();
    }
}
