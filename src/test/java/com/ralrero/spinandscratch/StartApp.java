/*
 * Launches the app the way a device launcher would and prints the visible text of the screen the
 * splash hands over to. start builds the manifest's launcher activity, waits out the splash delay,
 * takes the intent the splash queued on the application, and builds that activity too. print then
 * walks its view tree depth first.
 */
package com.ralrero.spinandscratch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host: the launcher activity that the manifest names
 * (with the manifest's application), lets the splash's 1.5 s pass, and prints the screen that
 * opens and what it shows. Run alone: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest. If there is none, this returns null and
        // activityOf fails on it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + " in " + app.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // This call consumes the queued intent and yields null if the splash started nothing in
        // 1.5 s.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        Activity screen = Robolectric.buildActivity(activityOf(next), next).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName() + ", showing:");
        print(screen.getWindow().getDecorView());
    }

    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; asSubclass throws ClassCastException if
        // that class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        // Only the view's own visibility is checked, so a visible TextView inside a GONE parent is
        // still printed. Buttons and EditTexts print too, because they are TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // The hint is appended only when one is set.
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " (hint \"" + text.getHint() + "\")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
