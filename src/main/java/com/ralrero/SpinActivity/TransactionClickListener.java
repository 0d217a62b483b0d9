package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.Transaction;

/**
 * Home-screen tile that opens Transaction after the ad.
 */
public class TransactionClickListener extends AdTileClickListener {

    public TransactionClickListener(MainActivity activity) {
        super(activity, Transaction.class);
    }
}
