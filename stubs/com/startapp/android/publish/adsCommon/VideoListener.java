// Stand-in for the StartApp ad SDK's rewarded-video callback (an outside ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
