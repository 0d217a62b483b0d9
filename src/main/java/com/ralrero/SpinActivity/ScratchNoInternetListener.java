/*
 * Reuses RetryListener unchanged for the scratch screen: refresh rebuilds ScratchActivity only
 * once the network is back.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.ScratchActivity;

public class ScratchNoInternetListener extends RetryListener {

    public ScratchNoInternetListener(ScratchActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
