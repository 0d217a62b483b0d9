package com.ralrero.SpinActivity;

import android.widget.CompoundButton;

import com.ralrero.spinandscratch.HotOfferActivity;

/**
 * Box of the review dialog: ticked stores "Reviewget" 2, so the next return to the screen pays the
 * review reward; unticked stores 1 again.
 */
public class ReviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HotOfferActivity activity;

    public ReviewCheckListener(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.prefsEditor.putInt("Reviewget", isChecked ? 2 : 1);
        activity.prefsEditor.commit();
    }
}
