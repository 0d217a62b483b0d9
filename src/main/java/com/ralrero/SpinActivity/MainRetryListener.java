/*
 * Ties RetryListener's behaviour to the home screen and its dialog, adding nothing else.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.MainActivity;

public class MainRetryListener extends RetryListener {

    public MainRetryListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
