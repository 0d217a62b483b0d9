package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.SplashActivity;

/**
 * Runs once the splash has waited: checks the connection, which routes on or shows the dialog.
 */
public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.checkConnection(activity);
    }
}
