package com.ralrero.SpinActivity;

import android.os.CountDownTimer;

import com.ralrero.spinandscratch.SpinActivity;

/**
 * The spin screen's six-hour countdown: each tick stores the time left and shows it; at the end
 * the five daily spins are restored, the flag and stage cleared and the timer dialog closed.
 */
public class SpinCountDownTimer extends CountDownTimer {
    public final SpinActivity activity;

    public SpinCountDownTimer(SpinActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.millisLeft = millisUntilFinished;
        SpinActivity.refreshTimerText(activity);
    }

    @Override
    public void onFinish() {
        activity.timerRunning = false;
        activity.millisLeft = 0;
        SpinActivity.checkDailyReset(activity);
        SpinActivity.getTimerDialog(activity).dismiss();
    }
}
