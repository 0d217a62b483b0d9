// Stand-in for the StartApp ad SDK's display callback (an outside ad service, not rebuilt here).
package com.startapp.android.publish.adsCommon;

public interface AdDisplayListener {
    void adHidden();
}
