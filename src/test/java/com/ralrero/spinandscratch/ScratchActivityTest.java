/*
 * Runs ScratchActivity under Robolectric, first for one scratched card and then for a full day of
 * ten cards followed by the countdown. scratch sweeps touch strokes over the card view and text
 * reads a TextView by id; the tests call both after every card. A Retry click recreates the
 * activity only once the main looper is idled, so the tests read controller.get() again afterwards
 * instead of keeping the old instance. The day-long test depends on DailyFlags keeping its value
 * across activity instances, and it borrows SpinActivityTest.opensOffline for the reopen made
 * without a network.
 */
package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrero.SpinActivity.DailyFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Scratch cards, ten a day, then a six-hour countdown. */
@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {

    /** Drags a finger across the whole card, row after row, as a player scratches it. */
    static void scratch(ScratchActivity activity) {
        View card = activity.findViewById(R.id.scratchcard);
        // Checks that setup() laid the card out. With zero width, every stroke would start and end
        // at x 0.
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // Rows are 10 px apart and include the bottom edge. For example, a 100 px card gets
        // strokes at y 0, 10, ..., 100, which is 11 rows.
        for (int y = 0; y <= card.getHeight(); y += 10) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                // DOWN is at the left edge, while MOVE and UP are at the right edge, so each row
                // is one stroke across the full width.
                float x = action == MotionEvent.ACTION_DOWN ? 0 : card.getWidth();
                // Both times are 0, and the event goes straight to the card view rather than
                // through the window.
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
        }
    }

    /**
     * This throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(ScratchActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scratchingTheCardPaysItsNumber() {
        ActivityController<ScratchActivity> controller = Robolectric.buildActivity(ScratchActivity.class).setup();
        ScratchActivity screen = controller.get();
        // The card's own text is read before scratching, because it is the number the test expects
        // the scratch to pay.
        String number = text(screen, R.id.scratchcard);
        assertEquals("10", text(screen, R.id.scratch_left));
        assertEquals(View.GONE, screen.findViewById(R.id.retry).getVisibility());

        scratch(screen);
        assertEquals("9", text(screen, R.id.scratch_left));
        // After one card, the total equals this card's number.
        assertEquals(number, text(screen, R.id.total_spin));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry).getVisibility());

        // Retry brings a new covered card, still 9 left.
        screen.findViewById(R.id.retry).performClick();
        // The click only posts the recreation; idling the looper runs it, so controller.get() then
        // returns the new instance.
        shadowOf(getMainLooper()).idle();
        assertNotSame(screen, controller.get());
        assertEquals("9", text(controller.get(), R.id.scratch_left));
        assertEquals(View.GONE, controller.get().findViewById(R.id.retry).getVisibility());
    }

    @Test
    public void tenthCardStartsCountdownThatBringsTenBack() {
        ActivityController<ScratchActivity> controller = Robolectric.buildActivity(ScratchActivity.class).setup();
        int total = 0;
        // Each of the ten rounds checks that the flag is still unset, adds the card's number,
        // scratches, and taps Retry.
        for (int card = 0; card < 10; card++) {
            assertFalse(DailyFlags.getFlag(controller.get(), DailyFlags.scratchFlagKey, false));
            total += Integer.parseInt(text(controller.get(), R.id.scratchcard));
            scratch(controller.get());
            controller.get().findViewById(R.id.retry).performClick();
            shadowOf(getMainLooper()).idle();
        }
        // Reopened after the tenth card: no card left, the countdown dialog covers the screen.
        ScratchActivity screen = controller.get();
        assertEquals("0", text(screen, R.id.scratch_left));
        assertEquals(String.valueOf(total), text(screen, R.id.total_spin));
        assertTrue(DailyFlags.getFlag(screen, DailyFlags.scratchFlagKey, false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The countdown is expected to start just under six hours, for example 05:59:59.
        assertTrue(((TextView) dialog.findViewById(R.id.txt_timer)).getText().toString().startsWith("05:5"));

        // Exit closes the dialog and leaves the screen.
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        // Runs the rest of the lifecycle so that the next build starts from a destroyed screen.
        controller.pause().stop().destroy();

        // Reopens the screen with no network while the countdown still runs, and expects the
        // offline dialog.
        SpinActivityTest.opensOffline(ScratchActivity.class);

        // Open again: the countdown still runs; when it ends 10 cards are back.
        screen = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Advances the clock by six hours and runs every timer due in that span, so the countdown
        // reaches its end.
        shadowOf(getMainLooper()).idleFor(Duration.ofHours(6));
        assertFalse(dialog.isShowing());
        assertEquals("10", text(screen, R.id.scratch_left));
        assertFalse(DailyFlags.getFlag(screen, DailyFlags.scratchFlagKey, false));
    }
}
