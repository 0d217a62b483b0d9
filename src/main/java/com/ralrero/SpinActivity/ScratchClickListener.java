package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.ScratchActivity;

/**
 * Home-screen tile that opens ScratchActivity after the ad.
 */
public class ScratchClickListener extends AdTileClickListener {

    public ScratchClickListener(MainActivity activity) {
        super(activity, ScratchActivity.class);
    }
}
