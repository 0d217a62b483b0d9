package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.ralrero.SpinActivity.DailyFlags;
import com.ralrero.SpinActivity.PreferenceStore;
import com.ralrero.SpinActivity.SpinAnimationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The spin wheel, five spins a day, five extra spins for ads, six-hour countdown. */
@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    /**
     * The label under the pointer once the wheel turned clockwise by toAngle: slice i of 19 spans
     * (2i+1)·180/19 to (2i+3)·180/19 degrees of the wheel, the last one across 0.
     */
    static String labelAt(int toAngle) {
        int pointer = 360 - toAngle % 360;
        return SpinActivity.wheelLabels[Math.floorMod(19 * pointer - 180, 6840) / 360];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean flag(Activity activity) {
        return DailyFlags.getFlag(activity, DailyFlags.spinFlagKey, false);
    }

    /** Opened offline under a running countdown: the offline dialog, not a crash on its text. */
    static void opensOffline(Class<? extends Activity> screen) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.refreshButton));
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    /** Taps Spin, lets the 3.5 s turn pass and returns the coins the landed label is worth. */
    static int spin(SpinActivity screen) {
        screen.findViewById(R.id.spinBtn).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        return Integer.parseInt(labelAt(screen.toAngle));
    }

    @Test
    public void spinPaysTheLabelUnderThePointer() {
        ShadowChoreographer.setPaused(true); // one animation frame per 15 ms of clock
        SpinActivity screen = Robolectric.buildActivity(SpinActivity.class).setup().get();
        assertEquals("5", text(screen, R.id.spin_left));
        assertEquals("00", text(screen, R.id.total_spin));

        View button = screen.findViewById(R.id.spinBtn);
        button.performClick();
        assertEquals("4", text(screen, R.id.spin_left));
        // Disabled all through the 3.5 s turn, enabled once the wheel stops.
        for (int t = 15; t <= 3600; t += 15) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15));
            if (t <= 3500) assertFalse("at " + t + " ms", button.isEnabled());
        }
        assertTrue(button.isEnabled());
        String coins = String.valueOf(Integer.parseInt(labelAt(screen.toAngle)));
        assertEquals(coins, text(screen, R.id.total_spin));
        assertEquals("You won " + coins + " coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyEndAnglePaysTheSliceUnderThePointer() {
        SpinActivity screen = Robolectric.buildActivity(SpinActivity.class).setup().get();
        SpinAnimationListener end = new SpinAnimationListener(screen, screen.findViewById(R.id.spinBtn));
        int total = 0;
        for (int toAngle = 3500; toAngle <= 3859; toAngle++) {
            screen.toAngle = toAngle;
            end.onAnimationEnd(null);
            total += Integer.parseInt(labelAt(toAngle));
            assertEquals("end angle " + toAngle, String.valueOf(total), text(screen, R.id.total_spin));
        }
    }

    @Test
    public void fiveExtraSpinsThenCountdownThatBringsFiveBack() {
        ActivityController<SpinActivity> controller = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity screen = controller.get();
        View more = screen.findViewById(R.id.spinMoreImg);
        int total = 0;
        for (int i = 0; i < 5; i++) total += spin(screen);
        SpinActivity.leftCount = 1; // as after a restart of the app
        View moreAgain = Robolectric.buildActivity(SpinActivity.class).setup().get().findViewById(R.id.spinMoreImg);
        assertEquals(View.VISIBLE, moreAgain.getVisibility());
        // Each extra spin: the "more" image shows, its rewarded ad gives one spin.
        for (int stage = 1; stage <= 5; stage++) {
            assertEquals("0", text(screen, R.id.spin_left));
            assertEquals(View.VISIBLE, more.getVisibility());
            assertFalse(flag(screen));
            more.performClick();
            assertEquals(View.GONE, more.getVisibility());
            assertEquals("1", text(screen, R.id.spin_left));
            assertEquals(stage, PreferenceStore.prefs.getInt(PreferenceStore.stageKey, 0));
            total += spin(screen);
        }
        assertEquals(String.valueOf(total), text(screen, R.id.total_spin));
        assertEquals(View.GONE, more.getVisibility());
        assertTrue(flag(screen));

        // Spin now shows the countdown dialog, ticking down; Exit leaves the screen.
        screen.findViewById(R.id.spinBtn).performClick();
        assertEquals("0", text(screen, R.id.spin_left));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) dialog.findViewById(R.id.txt_timer)).getText().toString().startsWith("05:59:5"));
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        opensOffline(SpinActivity.class);

        // Opened again: the dialog covers it; when the countdown ends, 5 spins and stage 0 are back.
        screen = Robolectric.buildActivity(SpinActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofHours(6));
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("5", text(screen, R.id.spin_left));
        assertFalse(flag(screen));
        assertEquals(0, PreferenceStore.prefs.getInt(PreferenceStore.stageKey, 0));
        assertEquals(View.GONE, screen.findViewById(R.id.spinMoreImg).getVisibility());
        spin(screen);
        assertEquals("4", text(screen, R.id.spin_left));
    }
}
