/*
 * Each click builds a view intent for a market: link made from the running package name and starts
 * it from the held MainActivity.
 */
package com.ralrero.SpinActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrero.spinandscratch.MainActivity;

/**
 * Rate us: opens this app's page in the store.
 */
public class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is read at click time, so the link matches the installed package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
