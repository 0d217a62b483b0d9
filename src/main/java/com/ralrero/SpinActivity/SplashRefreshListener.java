package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.SplashActivity;

/**
 * Refresh on the splash's no-internet dialog: closes the dialog and checks the connection again.
 */
public class SplashRefreshListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashRefreshListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.getDialog(activity).dismiss();
        SplashActivity.checkConnection(activity);
    }
}
