/*
 * Binds RetryListener to a Withdraw screen and its dialog, adding no behaviour of its own.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.Withdraw;

public class WithdrawRefreshListener extends RetryListener {

    public WithdrawRefreshListener(Withdraw activity, Dialog dialog) {
        super(activity, dialog);
    }
}
