/*
 * Lets the user turn the coin balance into a rupee amount and request a withdrawal through one of
 * two payout forms, with the forms and buttons driven by listener classes outside this activity.
 * When online, onCreate binds every view and shows the balance. It then derives the rupee value at
 * 20 coins per rupee, pre-fills both coin fields, colours amounts and buttons by a 1000-rupee
 * threshold, and attaches the listeners. Those listeners receive the activity and reach its views
 * and state through the static accessors, so the fields must be set in onCreate before any
 * listener fires. Offline, a dismissible dialog with a refresh button replaces all of this.
 */
package com.ralrero.spinandscratch;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BackClickListener;
import com.ralrero.SpinActivity.BankButtonClickListener;
import com.ralrero.SpinActivity.BankCoinWatcher;
import com.ralrero.SpinActivity.BankLayoutClickListener;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.CoinTextWatcher;
import com.ralrero.SpinActivity.PaytmButtonClickListener;
import com.ralrero.SpinActivity.PaytmLayoutClickListener;
import com.ralrero.SpinActivity.WithdrawQueries;
import com.ralrero.SpinActivity.WithdrawRefreshListener;

public class Withdraw extends BaseActivity {
    public TextView totalSpin, totalRupee, amountText, bankAmountText;
    public ImageView backImage;
    public LinearLayout paytmLayout, bankLayout, paytmCardLayout, bankCardLayout;
    public EditText coinInput, mobileInput, paytmName, bankCoinInput, bankMobileInput, bankNameInput, ifscCode, branchName;
    public final ActivityHelper helper = new ActivityHelper( this );
    /**
     * Holds a whole number of rupees as a float; set only in the online branch of onCreate and
     * read by listeners through getRupeeAmount.
     */
    public float rupeeAmount;
    public Button paytmButton, bankButton, homeButton, refreshButton;
    /**
     * Set and read only through setCoinText and getCoinText; onCreate never assigns it, so it
     * stays null until an outside caller sets it.
     */
    public String coinText;
    public String payeeName;

    // Static accessors used by the listener classes.
    public static LinearLayout getBankCardLayout(Withdraw withdraw) {
        return withdraw.bankCardLayout;
    }

    public static LinearLayout getPaytmCardLayout(Withdraw withdraw) {
        return withdraw.paytmCardLayout;
    }

    public static LinearLayout getPaytmLayout(Withdraw withdraw) {
        return withdraw.paytmLayout;
    }

    public static LinearLayout getBankLayout(Withdraw withdraw) {
        return withdraw.bankLayout;
    }

    public static TextView getTotalSpin(Withdraw withdraw) {
        return withdraw.totalSpin;
    }

    public static float getRupeeAmount(Withdraw withdraw) {
        return withdraw.rupeeAmount;
    }

    public static EditText getCoinInput(Withdraw withdraw) {
        return withdraw.coinInput;
    }

    public static TextView getAmountText(Withdraw withdraw) {
        return withdraw.amountText;
    }

    public static Button getPaytmButton(Withdraw withdraw) {
        return withdraw.paytmButton;
    }

    public static EditText getMobileInput(Withdraw withdraw) {
        return withdraw.mobileInput;
    }

    public static EditText getPaytmName(Withdraw withdraw) {
        return withdraw.paytmName;
    }

    public static EditText getBankCoinInput(Withdraw withdraw) {
        return withdraw.bankCoinInput;
    }

    public static TextView getBankAmountText(Withdraw withdraw) {
        return withdraw.bankAmountText;
    }

    public static Button getBankButton(Withdraw withdraw) {
        return withdraw.bankButton;
    }

    public static EditText getBankMobileInput(Withdraw withdraw) {
        return withdraw.bankMobileInput;
    }

    public static EditText getBankNameInput(Withdraw withdraw) {
        return withdraw.bankNameInput;
    }

    public static EditText getIfscCode(Withdraw withdraw) {
        return withdraw.ifscCode;
    }

    public static EditText getBranchName(Withdraw withdraw) {
        return withdraw.branchName;
    }

    public static String getCoinText(Withdraw withdraw) {
        return withdraw.coinText;
    }

    public static Button getHomeButton(Withdraw withdraw) {
        return withdraw.homeButton;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in the same expression.
     */
    public static String setCoinText(Withdraw withdraw, String coinText) {
        withdraw.coinText = coinText;
        return coinText;
    }

    /**
     * Likewise returns the button it stored, for use in the same expression.
     */
    public static Button setHomeButton(Withdraw withdraw, Button homeButton) {
        withdraw.homeButton = homeButton;
        return homeButton;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // addFlags adds fullscreen while keeping any window flags already set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        totalSpin = findViewById(R.id.total_spin);
        totalRupee = findViewById(R.id.total_rupee);
        backImage = findViewById(R.id.back);
        paytmLayout = findViewById(R.id.paytm);
        bankLayout = findViewById(R.id.bank);
        paytmCardLayout = findViewById(R.id.paytmcard);
        coinInput = findViewById(R.id.coin);
        amountText = findViewById(R.id.amount);
        mobileInput = findViewById(R.id.mobileno);
        paytmButton = findViewById(R.id.btnwptm);
        bankCardLayout = findViewById(R.id.bankcard);
        bankButton = findViewById(R.id.btnwbnk);
        bankCoinInput = findViewById(R.id.bankcoin);
        bankAmountText = findViewById(R.id.bankamount);
        bankMobileInput = findViewById(R.id.bankmobileno);
        bankNameInput = findViewById(R.id.bankname);
        paytmName = findViewById(R.id.ptmname);
        ifscCode = findViewById(R.id.ifsccode);
        branchName = findViewById(R.id.branch);
        // Called before the network check, so it runs in both the online and offline branches.
        WithdrawQueries.showBalance(helper, totalSpin);
        if(WithdrawQueries.isNetworkAvailable(this)) {
            String balanceText = totalSpin.getText().toString();
            // parseInt needs the balance view to hold plain integer text at this moment; empty or
            // non-numeric text throws NumberFormatException, and onCreate stops here.
            int coins = Integer.parseInt(balanceText);
            // Integer division happens first, then the result is widened to float, so leftover
            // coins are dropped: 1990 coins gives 99, shown as "99.0".
            rupeeAmount = coins/20;
            coinInput.setText(totalSpin.getText().toString());
            bankCoinInput.setText(totalSpin.getText().toString());

            // The threshold is 1000 rupees, or 20000 coins: 19999 coins gives 999.0 and the red
            // styling, while 20000 coins gives 1000.0 and the green styling.
            if (rupeeAmount < 1000) {
                totalRupee.setText("" + rupeeAmount);
                amountText.setText("" + rupeeAmount);
                bankAmountText.setText( "" + rupeeAmount);
                totalRupee.setTextColor(Color.parseColor("#D61919"));
                amountText.setTextColor(Color.parseColor("#D61919"));
                bankAmountText.setTextColor(Color.parseColor("#D61919"));
                paytmButton.setBackgroundColor(Color.parseColor("#D50000"));
                bankButton.setBackgroundColor(Color.parseColor("#D50000"));
            } else {
                totalRupee.setText("" + rupeeAmount);
                amountText.setText("" + rupeeAmount);
                bankAmountText.setText("" + rupeeAmount);
                totalRupee.setTextColor(Color.parseColor("#388E3C"));
                amountText.setTextColor(Color.parseColor("#388E3C"));
                bankAmountText.setTextColor(Color.parseColor("#388E3C"));
                paytmButton.setBackgroundColor(Color.parseColor("#00C853"));
                bankButton.setBackgroundColor(Color.parseColor("#00C853"));
            }
            // Listeners are attached only in the online branch, so offline no input, button or
            // back image reacts.
            backImage.setOnClickListener( new BackClickListener( this ) );
            // coins is the balance parsed at creation, and the watchers keep that value rather
            // than reading totalSpin again later.
            coinInput.addTextChangedListener(new CoinTextWatcher(this, coins));
            paytmLayout.setOnClickListener(new PaytmLayoutClickListener(this));
            paytmButton.setOnClickListener(new PaytmButtonClickListener(this));
            bankCoinInput.addTextChangedListener(new BankCoinWatcher(this, coins));
            bankLayout.setOnClickListener(new BankLayoutClickListener(this));
            bankButton.setOnClickListener(new BankButtonClickListener(this));
        }
        else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_no_internet, null, false);

            // Create and display the new dialog
            Dialog noInternetDialog = new Dialog(this);
            noInternetDialog.setContentView(dialogLayout);
            // Cancelable, so back presses or outside taps dismiss it and leave a screen with no
            // listeners attached.
            noInternetDialog.setCancelable(true);
            refreshButton =  dialogLayout.findViewById(R.id.refreshButton);
            refreshButton.setOnClickListener(new WithdrawRefreshListener(this, noInternetDialog));
            noInternetDialog.show();
        }
    }
}
