/*
 * Binds RetryListener to a Transaction screen and its dialog, adding no behaviour of its own.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.Transaction;

public class TransactionRefreshListener extends RetryListener {

    public TransactionRefreshListener(Transaction activity, Dialog dialog) {
        super(activity, dialog);
    }
}
