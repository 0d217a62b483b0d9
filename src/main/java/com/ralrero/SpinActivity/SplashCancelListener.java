/*
 * onCancel runs only when the dialog is cancelled, as by back, not on a plain dismiss, so other
 * ways of closing it leave the splash running.
 */
package com.ralrero.SpinActivity;

import android.content.DialogInterface;

import com.ralrero.spinandscratch.SplashActivity;

/**
 * Back on the splash's no-internet dialog closes the app.
 */
public class SplashCancelListener implements DialogInterface.OnCancelListener {
    public final SplashActivity activity;

    public SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
