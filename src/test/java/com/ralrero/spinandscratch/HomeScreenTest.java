/*
 * Checks the home screen through MainActivity under Robolectric. It covers the balance shown after
 * transactions are stored, and the intents that the tiles, the rate button and the share button
 * start. It also covers the once-a-day bonus, and the offline dialog that leaves the tiles without
 * click handlers until a refresh succeeds. The online state and the lookup of started screens come
 * from the StartLoginTest helpers.
 */
package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static com.ralrero.spinandscratch.StartLoginTest.nextStarted;
import static com.ralrero.spinandscratch.StartLoginTest.setOnline;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.WithdrawQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsBalanceAndTilesOpenTheirScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("00", main.totalSpinText.getText().toString());
        // Stores two transactions through ActivityHelper: 30 plus 12 should read as 42 once the
        // screen reloads on resume.
        ActivityHelper helper = new ActivityHelper(main);
        helper.addTransaction("Spin", 30);
        helper.addTransaction("Scratch", 12);
        controller.pause().resume();
        assertEquals("42", main.totalSpinText.getText().toString());

        View[] tiles = {main.spinLayout, main.scratchLayout, main.luckySpinLayout, main.transactionLayout, main.withdrawLayout};
        Class<?>[] screens = {SpinActivity.class, ScratchActivity.class, LuckySpin.class, Transaction.class, Withdraw.class};
        // Tiles and screens are paired by index; each click must start exactly the matching
        // screen.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(screens[i].getName(), nextStarted(main));
        }

        main.rateUsLayout.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralrero.spinandscratch", rate.getDataString());

        main.shareLayout.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Spin and Scratch") && text.contains("id=com.ralrero.spinandscratch"));
    }

    @Test
    public void dailyBonusPaysOncePerDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.bonusLayout.getVisibility());
        // Collecting pays 10 coins and hides the tile; a second screen opened the same day must
        // keep it hidden.
        main.bonusLayout.performClick();
        assertNotEquals(View.VISIBLE, main.bonusLayout.getVisibility());
        assertEquals("10", main.totalSpinText.getText().toString());

        MainActivity sameDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, sameDay.bonusLayout.getVisibility());

        // Backdating the stored date makes it differ from today, so the bonus shows again.
        main.getSharedPreferences(WithdrawQueries.dailyBonusName, 0).edit().putString("date", "01-01-2000").commit();
        MainActivity nextDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, nextDay.bonusLayout.getVisibility());
        // Opening the screen alone must not record the day; only collecting does, so the tile
        // stays visible.
        MainActivity nextDayAgain = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, nextDayAgain.bonusLayout.getVisibility());
    }

    @Test
    public void offlineHomeHasDeadTilesUntilRefreshOnline() {
        setOnline(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // performClick returns false when no click listener is set, so offline tiles do nothing.
        assertFalse(controller.get().spinLayout.performClick());
        assertFalse(controller.get().bonusLayout.performClick());
        setOnline(true);
        controller.get().refreshButton.performClick();
        // Runs pending main-looper work before the dialog and the tiles are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        MainActivity main = controller.get();
        main.spinLayout.performClick();
        assertEquals(SpinActivity.class.getName(), nextStarted(main));
    }
}
