package com.ralrero.SpinActivity;

import android.os.SystemClock;

import com.ralrero.spinandscratch.HotOfferActivity;

/**
 * Counts the seconds spent away from the hot offer screen in its step count, reading the time from
 * SystemClock. At minutes 1 to 4 it sets pendingAction to 2 to 5 and at minute 5 to 6, where it
 * ends; it also ends once onResume has set the count back to 0.
 */
public class OfferThread extends Thread {
    public final HotOfferActivity activity;
    // The count starts when the thread is made, as the offered app is opened.
    public final long start = SystemClock.elapsedRealtime();

    public OfferThread(HotOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int counted = 0;
        while (HotOfferActivity.getStepCount(activity) == counted) {
            if ((SystemClock.elapsedRealtime() - start) / 1000 > counted) {
                HotOfferActivity.incrementStepCount(activity);
                counted++;
                if (counted % 60 == 0) {
                    activity.pendingAction = counted / 60 + 1;
                    if (counted == 300) {
                        return;
                    }
                }
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
