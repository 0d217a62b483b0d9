package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.SpinActivity;

/**
 * Home-screen tile that opens SpinActivity after the ad.
 */
public class SpinClickListener extends AdTileClickListener {

    public SpinClickListener(MainActivity activity) {
        super(activity, SpinActivity.class);
    }
}
