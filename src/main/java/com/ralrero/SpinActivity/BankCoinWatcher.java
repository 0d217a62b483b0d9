package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.Withdraw;

/**
 * Watches the bank coin field the way CoinTextWatcher watches the Paytm one.
 */
public class BankCoinWatcher extends CoinTextWatcher {

    public BankCoinWatcher(Withdraw withdraw, int coins) {
        super(coins, Withdraw.getBankCoinInput(withdraw), Withdraw.getBankAmountText(withdraw));
    }
}
