/*
 * Switches the withdraw screen to its Paytm option. It hides the bank card, shows the Paytm card
 * and highlights the Paytm tab over the bank tab. It copies the spin total into the coin field,
 * then colors the amount and the Paytm button by whether the rupee amount reaches 1000.
 */
package com.ralrero.SpinActivity;

import android.graphics.Color;
import android.view.View;

import com.ralrero.spinandscratch.Withdraw;

public class PaytmLayoutClickListener implements View.OnClickListener {
    public final Withdraw withdraw;

    public PaytmLayoutClickListener(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public void onClick(View view) {

        Withdraw.getBankCardLayout(withdraw).setVisibility(View.GONE);
        Withdraw.getPaytmCardLayout(withdraw).setVisibility(View.VISIBLE);
        Withdraw.getPaytmLayout(withdraw).setBackgroundColor(Color.parseColor("#00C853")); //green
        Withdraw.getBankLayout(withdraw).setBackgroundColor(Color.parseColor("#FFFFFF")); //white
        // Copies the displayed total as text, without parsing it.
        Withdraw.getCoinInput(withdraw).setText(Withdraw.getTotalSpin(withdraw).getText().toString());
        // Amounts below 1000 get red text and a red button, and 1000.0 or more gets green ones.
        // The amount text is set the same way in both branches.
        if (Withdraw.getRupeeAmount(withdraw) < 1000.0F) {
            Withdraw.getAmountText(withdraw).setText("" + Withdraw.getRupeeAmount(withdraw));
            Withdraw.getAmountText(withdraw).setTextColor(Color.parseColor("#D61919"));
            Withdraw.getPaytmButton(withdraw).setBackgroundColor(Color.parseColor("#D50000")); //red
        } else {
            Withdraw.getAmountText(withdraw).setText("" + Withdraw.getRupeeAmount(withdraw));
            Withdraw.getAmountText(withdraw).setTextColor(Color.parseColor("#388E3C"));
            Withdraw.getPaytmButton(withdraw).setBackgroundColor(Color.parseColor("#00C853"));
        }
    }
}
