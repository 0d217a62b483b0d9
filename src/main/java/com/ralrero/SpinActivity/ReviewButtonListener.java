package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.HotOfferActivity;

/**
 * Review button of the hot offer: stores "Reviewget" 1, so the review dialog shows on return, and
 * opens the store page to write the review.
 */
public class ReviewButtonListener implements View.OnClickListener {
    public final HotOfferActivity activity;

    public ReviewButtonListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefsEditor.putInt("Reviewget", 1);
        activity.prefsEditor.commit();
        InstallButtonListener.openStorePage(activity);
    }
}
