/*
 * Covers the start path: the notification posted when the application is created, SplashActivity
 * routing by the "login" value in MyPref, LoginActivity checks and storage, and the offline
 * dialogs on both screens. setOnline switches the mobile network entry and the active network
 * together. nextStarted takes the next queued intent off an activity. splashAfterWait builds a
 * splash and lets its 1.5 s pass. Robolectric gives each test a fresh application, so preferences,
 * dialogs and notifications from one test do not reach the next.
 */
package com.ralrero.spinandscratch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

/** Start notification, splash routing and login. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    /**
     * JUnit creates a new instance per test, so this reads that test's application.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Mobile network on or off, as both connectivity checks of the app read it. */
    static void setOnline(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The arguments are detailed state, type TYPE_MOBILE, subtype 0, available, and connected
        // only when online.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, on);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Offline sets no active network at all, so both a check on the active network and a check
        // on the mobile entry see the app as disconnected.
        shadowOf(cm).setActiveNetworkInfo(on ? mobile : null);
    }

    /** Class name of the next screen started, or null. */
    static String nextStarted(Activity activity) {
        // Taking the intent removes it, so a second call returns the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    SplashActivity splashAfterWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void startPostsNotificationThatOpensHotOffer() throws Exception {
        // No activity is built, so the single notification must come from application start alone.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Spin and Scratch", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // send() records the started activity on the application, which the next line reads.
        notification.contentIntent.send();
        assertEquals(HotOfferActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashRoutesToLoginThenToMainOnceLoggedIn() {
        SplashActivity first = splashAfterWait();
        assertEquals(LoginActivity.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());
        // commit writes synchronously, so the second splash reads login 1. Mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("MyPref", 0).edit().putInt("login", 1).commit();
        assertEquals(MainActivity.class.getName(), nextStarted(splashAfterWait()));
    }

    @Test
    public void loginStoresStateAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailEditText.setText("a@b.co");
        login.passwordEditText.setText("pw");
        login.submitButton.performClick();
        assertEquals(1, app.getSharedPreferences("MyPref", 0).getInt("login", -1));
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFieldErrorsMarkOnlyTheirField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds the email, the password, and the one field expected to carry an error.
        // "abc" is expected to fail as an email address.
        String[][] cases = {{"", "pw", "email"}, {"abc", "pw", "email"}, {"a@b.co", "", "password"}};
        for (String[] c : cases) {
            login.emailEditText.setText(c[0]);
            login.passwordEditText.setText(c[1]);
            // Errors are cleared before each click, so an error left from the previous round
            // cannot pass the assertion.
            login.emailEditText.setError(null);
            login.passwordEditText.setError(null);
            login.submitButton.performClick();
            assertEquals(c[2].equals("email"), login.emailEditText.getError() != null);
            assertEquals(c[2].equals("password"), login.passwordEditText.getError() != null);
        }
        // None of the three invalid rounds may start MainActivity, finish the screen, or store
        // "login".
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
        assertFalse(app.getSharedPreferences("MyPref", 0).contains("login"));
    }

    @Test
    public void splashOfflineDialogRefreshesAndBackClosesApp() {
        setOnline(false);
        SplashActivity splash = splashAfterWait();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A refresh while still offline keeps a dialog showing and starts nothing.
        splash.refreshButton.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertNull(nextStarted(splash));
        setOnline(true);
        splash.refreshButton.performClick();
        assertFalse(shown.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));

        setOnline(false);
        SplashActivity again = splashAfterWait();
        // Back on the splash dialog closes the app; idling runs whatever the dialog posted.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginOfflineDialogStaysUntilOnlineRefreshRebuildsScreen() {
        setOnline(false);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike the splash dialog, back here must leave the dialog showing.
        dialog.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        setOnline(true);
        controller.get().refreshButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The screen is read again after the refresh, because the refresh rebuilds it.
        LoginActivity login = controller.get();
        login.emailEditText.setText("a@b.co");
        login.passwordEditText.setText("pw");
        login.submitButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }
}
