/*
 * Ties RetryListener's behaviour to the login screen and its dialog, adding nothing else.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;

import com.ralrero.spinandscratch.LoginActivity;

public class LoginRetryListener extends RetryListener {

    public LoginRetryListener(LoginActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
