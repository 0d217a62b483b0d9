package com.ralrero.SpinActivity;

import android.graphics.Color;
import android.view.View;

import com.ralrero.spinandscratch.Withdraw;

/**
 * Switches the form to the bank by hiding the Paytm card and highlighting the bank tab, like
 * PaytmLayoutClickListener does for Paytm. It copies the balance into the bank coin input.
 */
public class BankLayoutClickListener implements View.OnClickListener {
    public final Withdraw withdraw;

    public BankLayoutClickListener(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public void onClick(View view) {
        Withdraw.getPaytmCardLayout(withdraw).setVisibility(View.GONE);
        Withdraw.getBankCardLayout(withdraw).setVisibility(View.VISIBLE);
        Withdraw.getBankLayout(withdraw).setBackgroundColor(Color.parseColor("#00C853")); //green
        Withdraw.getPaytmLayout(withdraw).setBackgroundColor(Color.parseColor("#FFFFFF")); //white
        Withdraw.getBankCoinInput(withdraw).setText(Withdraw.getTotalSpin(withdraw).getText().toString());
        boolean reached = Withdraw.getRupeeAmount(withdraw) >= 1000.0F;
        Withdraw.getBankAmountText(withdraw).setText("" + Withdraw.getRupeeAmount(withdraw));
        Withdraw.getBankAmountText(withdraw).setTextColor(Color.parseColor(reached ? "#388E3C" : "#D61919"));
        Withdraw.getBankButton(withdraw).setBackgroundColor(Color.parseColor(reached ? "#00C853" : "#D50000"));
    }
}
