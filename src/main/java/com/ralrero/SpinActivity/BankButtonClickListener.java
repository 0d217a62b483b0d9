/*
 * Checks the bank withdrawal form in a fixed order and stops at the first failure, shown as a
 * toast or a field error. Only when every check passes does it record the withdrawal and replace
 * the tranjection rows with one row holding the remaining coins. It then refreshes the shown
 * balance and opens the payment-done dialog, whose Home button goes back to MainActivity.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrero.spinandscratch.R;
import com.ralrero.spinandscratch.Withdraw;

/**
 * Withdraw button of the bank form: the rules of PaytmButtonClickListener on the bank fields
 * (coins, mobile, bank name, IFSC code, branch), recorded as "Bank Withdraw". Being a
 * PaytmButtonClickListener, it shares that form's payment-done Home button.
 */
public class BankButtonClickListener extends PaytmButtonClickListener {

    public BankButtonClickListener(Withdraw withdraw) {
        super(withdraw);
    }

    @Override
    public void onClick(View v) {
        EditText coinField = Withdraw.getBankCoinInput(withdraw);
        EditText mobileField = Withdraw.getBankMobileInput(withdraw);
        String mobile = mobileField.getText().toString();
        // The rupee balance must reach 1000 before any field is checked, so a low balance never
        // shows field errors.
        if (Withdraw.getRupeeAmount(withdraw) < 1000.0F) {
            ToastHelper.show(withdraw, "You Doesn't Reached Withdrawal Limit.", Toast.LENGTH_SHORT, ToastHelper.ERROR);
        } else if (coinField.getText().toString().isEmpty()) {
            coinField.setError("Enter Coin");
        } else if (Integer.parseInt(coinField.getText().toString()) > Integer.parseInt(Withdraw.getTotalSpin(withdraw).getText().toString())) {
            coinField.setError("You have only " + Withdraw.getTotalSpin(withdraw).getText() + " coins");
        } else if (mobile.isEmpty()) {
            mobileField.setError("Enter Mobile Number");
        } else if (mobile.length() != 10) {
            mobileField.setError("Invalid Mobile Number");
        } else if (Withdraw.getBankNameInput(withdraw).getText().toString().isEmpty()) {
            Withdraw.getBankNameInput(withdraw).setError("Enter Bank Name");
        } else if (Withdraw.getIfscCode(withdraw).getText().toString().isEmpty()) {
            Withdraw.getIfscCode(withdraw).setError("Enter IFSC Code");
        } else if (Withdraw.getBranchName(withdraw).getText().toString().isEmpty()) {
            Withdraw.getBranchName(withdraw).setError("Enter Branch Name");
        } else {
            // The balance is read before the rows are deleted; for example, a balance of 25000
            // with 20000 withdrawn leaves a single row of 5000.
            int balance = Integer.parseInt(Withdraw.getTotalSpin(withdraw).getText().toString());
            int coins = Integer.parseInt(coinField.getText().toString());
            withdraw.helper.addWithdrawal("Bank Withdraw", coins);
            // As for Paytm, the remaining balance becomes the only tranjection row.
            withdraw.helper.getWritableDatabase().delete("tranjection", null, null);
            withdraw.helper.addTransaction("Bank Withdraw", balance - coins);
            WithdrawQueries.showBalance(withdraw.helper, Withdraw.getTotalSpin(withdraw));

            Dialog dialog = new Dialog(withdraw);
            dialog.setContentView(R.layout.payment_done_dialog);
            // Back and outside taps cannot close the dialog; only its Home button closes it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.home).setOnClickListener(new PaymentDoneHomeListener(this, dialog));
            dialog.show();
        }
    }
}
