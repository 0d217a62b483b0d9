package com.ralrero.SpinActivity;

import android.os.CountDownTimer;

import com.ralrero.spinandscratch.ScratchActivity;

/**
 * The scratch screen's six-hour countdown: each tick stores the time left and shows it; at the
 * end the ten daily scratches are restored and the timer dialog closes.
 */
public class ScratchCountDownTimer extends CountDownTimer {
    public final ScratchActivity activity;

    public ScratchCountDownTimer(ScratchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.millisLeft = millisUntilFinished;
        ScratchActivity.refreshTimerText(activity);
    }

    @Override
    public void onFinish() {
        activity.timerRunning = false;
        activity.millisLeft = 0;
        ScratchActivity.checkDailyReset(activity);
        ScratchActivity.getTimerDialog(activity).dismiss();
    }
}
