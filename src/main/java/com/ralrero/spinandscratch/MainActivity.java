/*
 * Shows the home screen. It writes 0 to "app_1" in the "offer" file and points the shared
 * PreferenceStore at the daily bonus file. When WithdrawQueries reports a network, it shows the
 * coin balance, decides whether the daily bonus tile is visible and attaches a listener class to
 * each of the eight tiles. Without a network, only a non-cancelable no-internet dialog with a
 * retry button is set up. onResume refreshes the balance on every return, and listener classes
 * reach nextIntent, startAppAd, the bonus tile and the balance text through the static accessors.
 */
package com.ralrero.spinandscratch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.BonusClickListener;
import com.ralrero.SpinActivity.LuckySpinClickListener;
import com.ralrero.SpinActivity.MainRetryListener;
import com.ralrero.SpinActivity.PreferenceStore;
import com.ralrero.SpinActivity.RateUsClickListener;
import com.ralrero.SpinActivity.ScratchClickListener;
import com.ralrero.SpinActivity.ShareClickListener;
import com.ralrero.SpinActivity.SpinClickListener;
import com.ralrero.SpinActivity.TransactionClickListener;
import com.ralrero.SpinActivity.WithdrawClickListener;
import com.ralrero.SpinActivity.WithdrawQueries;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends BaseActivity {

    /**
     * Written through setNextIntent and read through getNextIntent; nothing in this class starts
     * it.
     */
    public Intent nextIntent;
    /**
     * Holds the second StartAppAd built in onCreate; the first is not kept.
     */
    public StartAppAd startAppAd;
    public LinearLayout spinLayout, scratchLayout, transactionLayout, rateUsLayout, shareLayout, bonusLayout, withdrawLayout,luckySpinLayout;
    public TextView totalSpinText;
    /**
     * Animated with Glide only when a network is available.
     */
    public ImageView bonusImage;
    public int spinThreshold = 50;
    public Button refreshButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public final ActivityHelper rewarder = new ActivityHelper(this);
    public Context appContext;

    public static TextView getTotalSpinText(MainActivity activity) {
        return activity.totalSpinText;
    }

    public static LinearLayout getBonusLayout(MainActivity activity) {
        return activity.bonusLayout;
    }

    public static Intent getNextIntent(MainActivity activity) {
        return activity.nextIntent;
    }

    public static StartAppAd getStartAppAd(MainActivity activity) {
        return activity.startAppAd;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(this);
        startAppAd = new StartAppAd(this);

        prefs = getSharedPreferences("offer", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Each creation of this screen writes 0 to "app_1" in the same "offer" file that
        // HotOfferActivity uses for its daily counters.
        prefsEditor.putInt("app_1", 0);
        prefsEditor.commit();

        getWindow().getDecorView().getRootView();

        appContext = getApplicationContext();
        new PreferenceStore(appContext);
        // These are the same static fields LuckySpin points at its own file; after this line they
        // refer to the daily bonus file until another screen reassigns them.
        PreferenceStore.prefs = getSharedPreferences(WithdrawQueries.dailyBonusName, PreferenceStore.mode);
        PreferenceStore.editor = PreferenceStore.prefs.edit();

        spinLayout = findViewById(R.id.SpinLinearLayoutt);
        scratchLayout = findViewById(R.id.ScratchLinearLayoutt);
        luckySpinLayout = findViewById(R.id.LuckySpinLayout);
        totalSpinText = findViewById(R.id.total_spin);
        transactionLayout = findViewById(R.id.Transactionlayout);
        rateUsLayout = findViewById(R.id.rateus);
        shareLayout = findViewById(R.id.share);
        bonusLayout = findViewById(R.id.bonusLinearLayout);
        withdrawLayout = findViewById(R.id.Withdrewlayout);
        bonusImage = findViewById(R.id.bounsimageview);


        if (WithdrawQueries.isNetworkAvailable(this)) {
            Glide.with(this).load(R.drawable.giphy).into(bonusImage);
            WithdrawQueries.showBalance(rewarder, totalSpinText);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String currentDateString = dateFormat.format(date);
            // A first run reads "Aa", which never equals a dd-MM-yyyy date, so it falls to the
            // new-day branch and the tile shows.
            String storedDate = PreferenceStore.prefs.getString("date", "Aa");

            // Defaults to 1, so the tile shows before any bonus state has been stored.
            int bonus = PreferenceStore.prefs.getInt("bonuscoin", 1);
            if (storedDate == "Aa") {
                PreferenceStore.editor.putString("date", currentDateString);
                PreferenceStore.editor.commit();
            }
            // On the same day, the bonus tile shows only while "bonuscoin" is 1. On a new day it
            // shows and "bonuscoin" is set back to 1, so it stays until that day's bonus is taken.
            if (storedDate.equals(currentDateString)) {

                if (bonus == 1) {
                    bonusLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the tile but keeps its space in the layout.
                    bonusLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                PreferenceStore.editor.putString("date", currentDateString);
                PreferenceStore.editor.putInt("bonuscoin", 1);
                PreferenceStore.editor.commit();
                bonusLayout.setVisibility(View.VISIBLE);
            }


            // Attached only when online; each listener receives this activity.
            bonusLayout.setOnClickListener(new BonusClickListener(this));
            spinLayout.setOnClickListener(new SpinClickListener(this));
            scratchLayout.setOnClickListener(new ScratchClickListener(this));
            luckySpinLayout.setOnClickListener(new LuckySpinClickListener(this));
            transactionLayout.setOnClickListener(new TransactionClickListener(this));
            withdrawLayout.setOnClickListener(new WithdrawClickListener(this));
            rateUsLayout.setOnClickListener(new RateUsClickListener(this));
            shareLayout.setOnClickListener(new ShareClickListener(this));

        } else {
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_no_internet, null, false);
            Dialog noInternetDialog = new Dialog(MainActivity.this);
            noInternetDialog.setContentView(dialogLayout);
            noInternetDialog.setCancelable(false);
            refreshButton = dialogLayout.findViewById(R.id.refreshButton);
            // MainRetryListener receives the dialog along with the activity.
            refreshButton.setOnClickListener(new MainRetryListener(this, noInternetDialog));
            noInternetDialog.show();

        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, even when onCreate found no network.
        WithdrawQueries.showBalance(rewarder, totalSpinText);

    }

    /**
     * Stores the intent on the activity and returns it, so the call can stand inside an
     * expression.
     */
    public static Intent setNextIntent(MainActivity activity, Intent nextIntent) {
        activity.nextIntent = nextIntent;
        return nextIntent;
    }
}
