package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.HotOfferActivity;

/**
 * Button of the review dialog: opens the store page again; on return, onResume pays a ticked box.
 */
public class ReReviewListener implements View.OnClickListener {
    public final HotOfferActivity activity;

    public ReReviewListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InstallButtonListener.openStorePage(activity);
    }
}
