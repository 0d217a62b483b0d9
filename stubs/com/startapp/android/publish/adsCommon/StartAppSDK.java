// Stand-in for the StartApp ad SDK's entry point (an outside ad service, not rebuilt here).
// It only keeps the app id it was given; no network is used and no ad is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }
}
