package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.Withdraw;

/**
 * Back arrow of the withdraw screen: leaves the screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Withdraw withdraw;

    public BackClickListener(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public void onClick(View view) {
        withdraw.finish();
    }
}
