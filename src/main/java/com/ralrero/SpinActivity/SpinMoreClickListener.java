package com.ralrero.SpinActivity;

import android.view.View;

import com.ralrero.spinandscratch.SpinActivity;
import com.startapp.android.publish.adsCommon.VideoListener;

/**
 * The "more" image of the spin screen: plays the rewarded video ad, and once it was watched to
 * the end gives one more spin (SpinActivity.advanceStage).
 */
public class SpinMoreClickListener implements View.OnClickListener, VideoListener {
    public final SpinActivity activity;

    public SpinMoreClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpinActivity.getAd(activity).showRewardedVideo(this);
    }

    @Override
    public void onVideoCompleted() {
        activity.advanceStage();
    }
}
