/*
 * Checks the LuckySpin screen: a spin paying the picked number, a spin refused without a pick, and
 * a miss paying nothing. It also checks the daily limit of 15 spins, which sets a flag and shows a
 * countdown dialog until six hours pass. Spins are made deterministic by seeding the screen's
 * static Random, and time is moved with the main looper and the system clock.
 */
package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static com.ralrero.spinandscratch.SpinActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ralrero.SpinActivity.DailyFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

/** The lucky spin, pick a number, fifteen spins a day, six-hour countdown. */
@RunWith(RobolectricTestRunner.class)
public class LuckySpinTest {

    /** Seeds the screen's Random so that the next spin ends on the given label. */
    static void landNextSpinOn(String label) {
        // Tries seeds from 0 upward until the first draw, nextInt(360) plus 3500 (so 3500 to
        // 3859), maps to the label through SpinActivityTest.labelAt; the screen's Random then
        // replays that draw.
        long seed = 0;
        while (!SpinActivityTest.labelAt(new Random(seed).nextInt(360) + 3500).equals(label)) seed++;
        LuckySpin.random.setSeed(seed);
    }

    static void pick(LuckySpin screen, int toggleId) {
        screen.findViewById(toggleId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void spinNow(LuckySpin screen) {
        screen.findViewById(R.id.spin_now).performClick();
        // Advances 3500 ms of main-looper time, after which the tests expect the spin's outcome on
        // screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
    }

    static boolean flag(LuckySpin screen) {
        // Reads the daily flag, false when it was never stored.
        return DailyFlags.getFlag(screen, DailyFlags.flagName, false);
    }

    @Test
    public void landingOnThePickedNumberPaysIt() {
        LuckySpin screen = Robolectric.buildActivity(LuckySpin.class).setup().get();
        assertEquals("15", text(screen, R.id.spin_left));
        pick(screen, R.id.pick_38);
        landNextSpinOn("38");
        spinNow(screen);
        // One spin used, and the 38 won is the whole balance.
        assertEquals("14", text(screen, R.id.spin_left));
        assertEquals("38", text(screen, R.id.total_spin));
        assertEquals("You won 38 coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPickMissAndCountdown() {
        ActivityController<LuckySpin> controller = Robolectric.buildActivity(LuckySpin.class).setup();
        LuckySpin screen = controller.get();
        // Nothing picked: an error, no spin used.
        screen.findViewById(R.id.spin_now).performClick();
        assertEquals("Pick a number first", ShadowToast.getTextOfLatestToast());
        assertEquals("15", text(screen, R.id.spin_left));

        // Landing on another number pays nothing.
        pick(screen, R.id.pick_38);
        landNextSpinOn("50");
        spinNow(screen);
        assertEquals("14", text(screen, R.id.spin_left));
        assertEquals("00", text(screen, R.id.total_spin));

        // After the fifteenth spin the flag is set; Spin Now shows the countdown, Exit leaves.
        for (int i = 0; i < 14; i++) {
            assertFalse(flag(screen));
            spinNow(screen);
        }
        // Fourteen more spins after the miss use up all 15, and the flag turns on only with the
        // last one.
        assertEquals("0", text(screen, R.id.spin_left));
        assertTrue(flag(screen));
        screen.findViewById(R.id.spin_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        // Destroys the screen so that the next launch starts fresh.
        controller.pause().stop().destroy();

        SpinActivityTest.opensOffline(LuckySpin.class);

        // Opened again under the countdown; when it ends, 15 spins are back.
        screen = Robolectric.buildActivity(LuckySpin.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Six hours on the system clock end the countdown; idling lets the screen react to it.
        ShadowSystemClock.advanceBy(Duration.ofHours(6));
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("15", text(screen, R.id.spin_left));
        assertFalse(flag(screen));
    }
}
