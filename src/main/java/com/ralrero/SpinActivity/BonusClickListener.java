package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.MainActivity;

/**
 * The daily bonus tile: pays the bonus, marks it taken for today (bonuscoin = 0 in the daily-bonus
 * preferences), hides the tile and shows the new balance.
 */
public class BonusClickListener implements View.OnClickListener {
    // The daily bonus pays a plain 10 coins.
    public static final int bonusCoins = 10;
    public final MainActivity activity;

    public BonusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rewarder.addTransaction("Daily Bonus", bonusCoins);
        activity.getSharedPreferences(WithdrawQueries.dailyBonusName, PreferenceStore.mode).edit()
                .putInt("bonuscoin", 0).commit();
        MainActivity.getBonusLayout(activity).setVisibility(View.INVISIBLE);
        WithdrawQueries.showBalance(activity.rewarder, MainActivity.getTotalSpinText(activity));
    }
}
