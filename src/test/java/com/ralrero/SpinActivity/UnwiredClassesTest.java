/*
 * Exercises app classes that no screen calls, each on its own under Robolectric with the
 * application as context. Several tests write static shared state: the ToastHelper views,
 * SyncCoordinator.running, the flag store and CodeTable.lookup. The flag store and the table are
 * cleared within their own tests, so later tests start from empty values.
 */
package com.ralrero.SpinActivity;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.ListMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The classes that nothing in the app calls. */
@RunWith(RobolectricTestRunner.class)
public class UnwiredClassesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void menuAdapterSkipsExcludedEntryAndBindsRows() {
        MenuData menu = new MenuData();
        // Three entries, one of them excluded: the adapter is expected to report two rows and to
        // shift last from index 2 to index 1.
        MenuEntry first = new MenuEntry(1, "First"), skipped = new MenuEntry(1, "Skipped"), last = new MenuEntry(2, "Last");
        menu.items.addAll(Arrays.asList(first, skipped, last));
        menu.excludedItem = skipped;
        menu.groupDividerEnabled = true;
        MenuAdapter adapter = new MenuAdapter(menu, LayoutInflater.from(context), true, 0);
        assertEquals(2, adapter.getCount());
        assertSame(last, adapter.getItem(1));

        // An existing row is passed as convertView so that getView binds into it, and its title
        // and divider can then be read.
        ListMenuItemView row = new ListMenuItemView(context);
        adapter.getView(1, row, null);
        assertEquals("Last", row.title.getText().toString());
        assertEquals(View.VISIBLE, row.groupDivider.getVisibility()); // group 2 follows group 1
    }

    @Test
    public void nativeAdValueGuardFailsOnNull() {
        PendingResult source = new PendingResult() { };
        NativeAdValueGuard guard = new NativeAdValueGuard(source);
        // A non-null value passes the source through unchanged; null yields a Failed result whose
        // error code is 0.
        assertSame(source, guard.apply("ad"));
        assertEquals(0, ((PendingResults.Failed<?>) guard.apply(null)).error.code);
    }

    @Test
    public void clickIdCallbackSavesIdsOrDropsTheFailedOne() {
        MessageController controller = new MessageController();
        controller.clickedIds.addAll(Arrays.asList("a", "b"));
        MessageAction click = new MessageAction();
        click.clickId = "b";
        ClickIdCallback callback = new ClickIdCallback(controller, click);
        // The failure for click b is reported first, then a success; afterwards only a is stored
        // under the clicked-ids key in the default preference store.
        callback.onFailure(500, "error", null);
        callback.onSuccess("ok");
        assertEquals(Collections.singleton("a"), context.getSharedPreferences(PreferenceStore.defaultStore, 0)
                .getStringSet("PREFS_OS_CLICKED_CLICK_IDS_IAMS", null));
    }

    @Test
    public void syncCallbackShowsFailureAndReleasesPanels() {
        ToastHelper.primaryView = new View(context);
        ToastHelper.secondaryView = new View(context);
        // Both panels start disabled and running starts true, so the assertions can show that the
        // callback re-enabled them and cleared the flag.
        ToastHelper.primaryView.setEnabled(false);
        ToastHelper.secondaryView.setEnabled(false);
        SyncCoordinator.running = true;
        boolean[] finished = {false};
        new SyncCallback(() -> finished[0] = true).onSyncComplete(new SyncRegistry.Failure("sync failed"));
        assertEquals("sync failed", ShadowToast.getTextOfLatestToast());
        assertTrue(ToastHelper.primaryView.isEnabled() && ToastHelper.secondaryView.isEnabled());
        assertFalse(SyncCoordinator.running);
        assertTrue(finished[0]);
    }

    @Test
    public void viewRegistrationManagerObservesViewsAtTheFlaggedInterval() {
        List<ViewEvent> received = new ArrayList<>();
        TrackingConfig config = new TrackingConfig();
        // Overrides are allowed here; the second registration below shows a flagged interval
        // taking effect.
        config.intervalOverrideAllowed = true;
        ViewRegistrationManager manager = new ViewRegistrationManager(context,
                Collections.singleton(new ListenerEntry<ViewEventListener>(received::add)), config);
        View view = new View(context);
        manager.registerView(view);
        ViewObserver observer = manager.viewStates.get(view);
        assertTrue(observer.listeners.contains(manager));
        // A first registration with no flags set leaves the observer at its default of 200 ms.
        assertEquals(ViewObserver.defaultInterval, observer.timer.interval);

        ServiceLocator.instance.flagStore.values.put(Flags.intervalOverrideEnabled, true);
        ServiceLocator.instance.flagStore.values.put(Flags.intervalOverride, 50L);
        // Registering the same view again reuses its observer and applies the flagged interval of
        // 50 ms.
        manager.registerView(view);
        // The flag store hangs off the static ServiceLocator.instance, so it is cleared at once to
        // keep these flags out of other tests.
        ServiceLocator.instance.flagStore.values.clear();
        assertSame(observer, manager.viewStates.get(view));
        assertEquals(50L, observer.timer.interval);

        ViewEvent event = new ViewEvent();
        // The manager forwards the event to each registered listener entry, which here adds it to
        // received.
        manager.onViewEvent(event);
        assertEquals(Collections.singletonList(event), received);
        manager.unregisterView(view);
        assertFalse(observer.listeners.contains(manager) || manager.viewStates.containsKey(view));
    }

    private View scrollable(boolean up, boolean down) {
        return new View(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                // Negative directions ask about scrolling up, all others about scrolling down.
                return direction < 0 ? up : down;
            }
        };
    }

    @Test
    public void alertRunnablesShowTheScrollIndicatorsOfTheirContent() {
        // The two controller fields get views that can scroll only up and only down; the layout
        // runnable and the post runnable are expected to set opposite indicator visibilities from
        // them.
        AlertController controller = new AlertController();
        controller.A = scrollable(true, false);
        controller.g = scrollable(false, true);
        View top = new View(context), bottom = new View(context);
        new AlertLayoutRunnable(controller, top, bottom).run();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        new AlertPostRunnable(controller, top, bottom).run();
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void scaleTransitionShrinksTheViewAsTheValueGrows() {
        ToastHelper.scaledView = new View(context);
        MotionState frame = new MotionState();
        // A current value of 1 is expected to scale the view to 0.4 on the x axis.
        frame.current.value = 1;
        new ScaleTransition().applyScaleToFrame(frame);
        assertEquals(0.4f, ToastHelper.scaledView.getScaleX(), 1e-6f);
    }

    @Test
    public void resourceCheckerFindsTableEntries() {
        // The lookup table is static, so the entry is removed after the check.
        CodeTable.lookup.entries.put(7, "seven");
        assertTrue(ResourceChecker.INSTANCE.has(7));
        assertFalse(ResourceChecker.INSTANCE.has(8));
        CodeTable.lookup.entries.clear();
    }
}
