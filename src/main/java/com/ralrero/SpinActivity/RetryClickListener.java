package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.ScratchActivity;

/**
 * The retry card: builds the scratch screen again, which draws a new covered card.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ScratchActivity activity;

    public RetryClickListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recreate();
    }
}
