package com.ralrero.SpinActivity;

import android.os.CountDownTimer;

import com.ralrero.spinandscratch.LuckySpin;

/**
 * The lucky spin's six-hour countdown: each tick stores the time left and shows it; at the end
 * the fifteen daily spins are restored, the flag cleared and the timer dialog closed.
 */
public class LuckySpinCountDownTimer extends CountDownTimer {
    public final LuckySpin spin;

    public LuckySpinCountDownTimer(LuckySpin spin, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.spin = spin;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        spin.timeLeftMillis = millisUntilFinished;
        LuckySpin.callUpdateTimerDisplay(spin);
    }

    @Override
    public void onFinish() {
        spin.timerRunning = false;
        spin.timeLeftMillis = 0;
        LuckySpin.callResetTimerAndSpins(spin);
        LuckySpin.getTimerDialog(spin).dismiss();
    }
}
