package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.Withdraw;

/**
 * Home-screen tile that opens Withdraw after the ad.
 */
public class WithdrawClickListener extends AdTileClickListener {

    public WithdrawClickListener(MainActivity activity) {
        super(activity, Withdraw.class);
    }
}
