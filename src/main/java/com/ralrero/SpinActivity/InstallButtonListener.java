package com.ralrero.SpinActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralrero.spinandscratch.HotOfferActivity;

/**
 * Install/Open button of the hot offer. "Install" opens the offered package's store page; "Open"
 * launches the package and starts the offer timer, unless today's offer is already paid
 * ("Dailycollect" 1 in the "offer" preferences).
 */
public class InstallButtonListener implements View.OnClickListener {
    public static final String offerPackage = "com.avinfo.gov.info.rtovehicleinfo";

    public final HotOfferActivity activity;

    public InstallButtonListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    // Opens the offered package's page in the store app; the review listeners use it too.
    public static void openStorePage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + offerPackage)));
    }

    @Override
    public void onClick(View view) {
        if (HotOfferActivity.getInstallButton(activity).getText().toString().equals("Install")) {
            openStorePage(activity);
        } else if (activity.prefs.getInt("Dailycollect", 0) == 1) {
            ToastHelper.show(activity, "Today's offer is already collected", Toast.LENGTH_SHORT, ToastHelper.ERROR);
        } else {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(offerPackage));
            activity.startTimer();
        }
    }
}
