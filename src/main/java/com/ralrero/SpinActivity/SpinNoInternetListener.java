/*
 * Reuses RetryListener unchanged for the spin screen: refresh rebuilds SpinActivity once the
 * network is back.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.SpinActivity;

public class SpinNoInternetListener extends RetryListener {

    public SpinNoInternetListener(SpinActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
