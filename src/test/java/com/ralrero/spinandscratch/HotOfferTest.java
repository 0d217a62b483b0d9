/*
 * Checks HotOfferActivity: the Install or Open label, which depends on whether the offered package
 * can be launched, and the timed visit that pays Special Offer coins. It also checks the
 * once-a-day limit kept in the offer preferences, and the review reward. The offer count runs on
 * offerThread, so the helpers advance the main looper, poll the activity's fields and join the
 * thread before asserting. Coins are read back from the tranjection table.
 */
package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.view.View;

import com.ralrero.SpinActivity.ActivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The hot offer. */
@RunWith(RobolectricTestRunner.class)
public class HotOfferTest {
    static final String PKG = "com.avinfo.gov.info.rtovehicleinfo";
    final SharedPreferences offerPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("offer", 0);

    /**
     * Registers the package with a launcher activity so that the package manager can resolve a
     * launch intent for it.
     */
    static void install() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        pm.installPackage(info);
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Sums amount for one category; SQLite's total() gives 0.0 when there are no rows, so an
     * unpaid category reads as 0.
     */
    static long coins(String category) {
        try (ActivityHelper helper = new ActivityHelper(RuntimeEnvironment.getApplication())) {
            return DatabaseUtils.longForQuery(helper.getReadableDatabase(),
                    "select total(amount) from tranjection where main_cat = ?", new String[]{category});
        }
    }

    /** Taps Open (the offered app opens), stays away for the minutes, and comes back. */
    static void openAndStayAway(ActivityController<HotOfferActivity> controller, int minutes) throws Exception {
        HotOfferActivity offer = controller.get();
        offer.installButton.performClick();
        assertEquals(PKG, shadowOf(offer).getNextStartedActivity().getComponent().getPackageName());
        // Captured now so that the count started by this click can be joined afterwards.
        Thread thread = offer.offerThread;
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        // Polls up to 300 times at 10 ms, about 3 s, until pendingAction reaches minutes plus one,
        // for example 4 after a 3-minute stay.
        for (int i = 0; i < 300 && offer.pendingAction != minutes + 1; i++) Thread.sleep(10);
        // Pausing and resuming the screen is its return, which ends the count.
        controller.pause().resume();
        thread.join(3000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void offerTimerPaysForMinutesAwayOnceADay() throws Exception {
        install();
        ActivityController<HotOfferActivity> controller = Robolectric.buildActivity(HotOfferActivity.class).setup();
        // One minute only toasts its progress and pays nothing; three minutes pays 100.
        openAndStayAway(controller, 1);
        assertEquals("Complete 1 min", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins("Special Offer"));
        openAndStayAway(controller, 3);
        assertEquals(100, coins("Special Offer"));
        // On a fresh screen the same day, another 3-minute stay leaves the total at 100, a
        // 5-minute stay raises it to 200, and Dailycollect ends at 1.
        controller = Robolectric.buildActivity(HotOfferActivity.class).setup();
        openAndStayAway(controller, 3);
        assertEquals(100, coins("Special Offer"));
        openAndStayAway(controller, 5);
        assertEquals(200, coins("Special Offer"));
        assertEquals(1, offerPrefs.getInt("Dailycollect", 0));
    }

    @Test
    public void installOpenLabelAndDailyRules() throws Exception {
        HotOfferActivity offer = Robolectric.setupActivity(HotOfferActivity.class);
        assertEquals("Install", offer.installButton.getText().toString());
        assertEquals(View.GONE, offer.reviewButton.getVisibility());
        // Not installed: the button goes to the store listing instead of launching the app.
        offer.installButton.performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(offer).getNextStartedActivity().getDataString());

        install();
        ActivityController<HotOfferActivity> controller = Robolectric.buildActivity(HotOfferActivity.class).setup();
        offer = controller.get();
        assertEquals("Open", offer.installButton.getText().toString());
        assertEquals(View.VISIBLE, offer.reviewButton.getVisibility());
        // Open again while a count runs: "Failed", and the count ends.
        offer.installButton.performClick();
        Thread thread = offer.offerThread;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Waits up to about 3 s for the background count to reach 30 steps before tapping again.
        for (int i = 0; i < 300 && offer.stepCount < 30; i++) Thread.sleep(10);
        offer.installButton.performClick();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        thread.join(3000);
        assertFalse(thread.isAlive());

        // Paid today: Open only says so. On a new day it counts again.
        offerPrefs.edit().putInt("Dailycollect", 1).putInt("hotoffers", 0).commit();
        offer = Robolectric.setupActivity(HotOfferActivity.class);
        // Drops intents queued by earlier launches so that the null check below sees only this
        // click.
        shadowOf(offer).clearNextStartedActivities();
        offer.installButton.performClick();
        assertEquals("Today's offer is already collected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offer).getNextStartedActivity());
        // Backdating the stored date lets the count run and pay again.
        offerPrefs.edit().putString("date", "01-01-2000").commit();
        openAndStayAway(Robolectric.buildActivity(HotOfferActivity.class).setup(), 3);
        assertEquals(100, coins("Special Offer"));
    }

    @Test
    public void reviewRewardPaidOnce() {
        install();
        ActivityController<HotOfferActivity> controller = Robolectric.buildActivity(HotOfferActivity.class).setup();
        HotOfferActivity offer = controller.get();
        offer.reviewButton.performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(offer).getNextStartedActivity().getDataString());
        // Returning from the store shows the review dialog.
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        offer.reviewCheckBox.performClick();
        offer.reReviewButton.performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(offer).getNextStartedActivity().getDataString());
        // The screen is built again on return.
        controller.recreate();
        // After the rebuild, returning again pays the 100-coin Review reward.
        controller.pause().resume();
        assertEquals(100, coins("Review"));
    }
}
