package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.MainActivity;
import com.ralrero.spinandscratch.LuckySpin;

/**
 * Home-screen tile that opens LuckySpin after the ad.
 */
public class LuckySpinClickListener extends AdTileClickListener {

    public LuckySpinClickListener(MainActivity activity) {
        super(activity, LuckySpin.class);
    }
}
