package com.ralrero.SpinActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Refresh button of a screen's no-internet dialog: once the network is back the dialog closes and
 * the screen is built again; while offline the dialog stays up.
 */
public class RetryListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public RetryListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (WithdrawQueries.isNetworkAvailable(activity)) {
            dialog.dismiss();
            activity.recreate();
        }
    }
}
