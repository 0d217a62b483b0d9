package com.ralrero.SpinActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralrero.spinandscratch.MainActivity;

/**
 * Home button of the payment-done dialog: closes the dialog and returns to the home screen, which
 * is built again and so shows the balance left after the withdrawal.
 */
public class PaymentDoneHomeListener implements View.OnClickListener {
    public final PaytmButtonClickListener listener;
    public final Dialog dialog;

    public PaymentDoneHomeListener(PaytmButtonClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(listener.withdraw, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        listener.withdraw.startActivity(intent);
        listener.withdraw.finish();
    }
}
