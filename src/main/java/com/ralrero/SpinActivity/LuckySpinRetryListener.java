/*
 * Ties RetryListener's behaviour to the lucky spin screen and its dialog, adding nothing else.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.LuckySpin;

public class LuckySpinRetryListener extends RetryListener {

    public LuckySpinRetryListener(LuckySpin activity, Dialog dialog) {
        super(activity, dialog);
    }
}
