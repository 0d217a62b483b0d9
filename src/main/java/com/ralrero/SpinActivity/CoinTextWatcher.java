package com.ralrero.SpinActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrero.spinandscratch.Withdraw;

/**
 * Watches the Paytm coin field: shows the rupees of the coins typed (coins / 20) under it and marks
 * an entry above the balance on the field. BankCoinWatcher does the same for the bank form.
 */
public class CoinTextWatcher implements TextWatcher {
    public final int coins;
    public final EditText coinField;
    public final TextView amountField;

    public CoinTextWatcher(Withdraw withdraw, int coins) {
        this(coins, Withdraw.getCoinInput(withdraw), Withdraw.getAmountText(withdraw));
    }

    protected CoinTextWatcher(int coins, EditText coinField, TextView amountField) {
        this.coins = coins;
        this.coinField = coinField;
        this.amountField = amountField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int typed = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
        // Same integer division as the balance shown by Withdraw.onCreate.
        float rupees = typed / 20;
        amountField.setText("" + rupees);
        if (typed > coins) {
            coinField.setError("You have only " + coins + " coins");
        }
    }
}
