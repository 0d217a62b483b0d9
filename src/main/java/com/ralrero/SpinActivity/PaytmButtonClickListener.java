/*
 * Click handler on the withdraw screen that checks the Paytm form and, if the checks pass, records
 * the withdrawal and shows a confirmation dialog that cannot be cancelled. The checks run in order
 * and the first failure stops them: a rupee amount of at least 1000, otherwise a toast; then
 * non-empty coin text; coins not above the total shown on screen; a non-empty mobile number of
 * exactly 10 characters; and a non-empty name. Each of these field failures sets an error on its
 * field. On success the withdrawal is stored, the transaction table is rebuilt, the remainder is
 * stored, and showBalance refreshes the total view.
 */
package com.ralrero.SpinActivity;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralrero.spinandscratch.R;
import com.ralrero.spinandscratch.Withdraw;

public class PaytmButtonClickListener implements  View.OnClickListener
{

    public final Withdraw withdraw;

    public PaytmButtonClickListener(Withdraw withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public void onClick(View v)
    {

         // The coin input text is stored and checked for emptiness below.
         Withdraw.setCoinText(withdraw, Withdraw.getCoinInput(withdraw).getText().toString());
        String mobileNumber = Withdraw.getMobileInput(withdraw).getText().toString();
        String name = Withdraw.getPaytmName(withdraw).getText().toString();
        // withdrawal needs the minimum amount to be reached
            if (Withdraw.getRupeeAmount(withdraw) >= 1000.0F) {
                if (Withdraw.getCoinText(withdraw).isEmpty()) {
                    Withdraw.getCoinInput(withdraw).setError("Enter Coin");
                } else if (Integer.parseInt(Withdraw.getCoinText(withdraw)) > Integer.parseInt(Withdraw.getTotalSpin(withdraw).getText().toString())) {
                    Withdraw.getCoinInput(withdraw).setError("You have only " + Withdraw.getTotalSpin(withdraw).getText() + " coins");
                } else if (mobileNumber.isEmpty()) {
                    Withdraw.getMobileInput(withdraw).setError("Enter Mobile Number");
                } else if (mobileNumber.length() != 10) {
                    Withdraw.getMobileInput(withdraw).setError("Invalid Mobile Number");
                } else if (name.isEmpty()) {
                    Withdraw.getPaytmName(withdraw).setError("Enter Your Name");
                } else {

                    // Both texts parse: the coin field takes up to 9 digits and the balance is a sum.
                    int balance = Integer.parseInt(Withdraw.getTotalSpin(withdraw).getText().toString());
                    int coins = Integer.parseInt(Withdraw.getCoinInput(withdraw).getText().toString());
                    withdraw.helper.addWithdrawal("Paytm Withdraw", coins);
                    SQLiteDatabase db = withdraw.helper.getReadableDatabase();
                    // Dropping and recreating leaves the table empty, so the remainder stored by
                    // addTransaction below is the only entry written to it here; showBalance then
                    // sums from that.
                    db.execSQL("drop table tranjection");
                    db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");
                    db.close();
                    // With 1200 shown and 500 withdrawn, 700 is recorded.
                    withdraw.helper.addTransaction("Paytm Withdraw", balance - coins);
                    WithdrawQueries.showBalance(withdraw.helper, Withdraw.getTotalSpin(withdraw));

                    // Show Payment Successful Dialog
                    LayoutInflater inflater = withdraw.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.payment_done_dialog, null, false);
                    Dialog dialog = new Dialog(withdraw);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);

                    Withdraw.setHomeButton(withdraw, dialogView.findViewById(R.id.home));
                    Withdraw.getHomeButton(withdraw).setOnClickListener(new PaymentDoneHomeListener(this,dialog));
                    dialog.show();
                }
            } else {
                ToastHelper.show(withdraw, "You Doesn't Reached Withdrawal Limit.", Toast.LENGTH_SHORT, ToastHelper.ERROR);
            }
        }
}
