// Stand-in for the StartApp ad SDK's ad object (an outside ad service, not rebuilt here).
// No ad is loaded or shown: showAd tells its listener at once that the ad was closed,
// and showRewardedVideo tells its listener at once that the video was watched to the end.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd(AdDisplayListener listener) {
        listener.adHidden();
    }

    public void showRewardedVideo(VideoListener listener) {
        listener.onVideoCompleted();
    }
}
