/*
 * Sends plain text through ACTION_SEND with the app name as subject and the name plus a Play Store
 * web link as body, started via a chooser titled by home_share.
 */
package com.ralrero.SpinActivity;

import android.content.Intent;
import android.view.View;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.R;

/**
 * Share: offers the app's name and store link as plain text, in a chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String appName = activity.getString(R.string.app_name);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, appName + " https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        // The chooser asks the user to pick the target app each time rather than using a default.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.home_share)));
    }
}
