package com.ralrero.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.ralrero.spinandscratch.MainActivity;
import com.startapp.android.publish.adsCommon.AdDisplayListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * A home-screen tile that opens a screen: a tap sets it as MainActivity's next screen and shows
 * the ad; once the ad is closed the next screen starts.
 */
public class AdTileClickListener implements View.OnClickListener, AdDisplayListener {
    public final MainActivity activity;
    public final Class<?> screen;

    public AdTileClickListener(MainActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        MainActivity.setNextIntent(activity, new Intent(activity, screen));
        StartAppAd ad = MainActivity.getStartAppAd(activity);
        ad.showAd(this);
    }

    // The next screen waits for the ad to close.
    @Override
    public void adHidden() {
        activity.startActivity(MainActivity.getNextIntent(activity));
    }
}
