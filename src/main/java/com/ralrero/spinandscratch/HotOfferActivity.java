/*
 * Runs an offer that pays coins for keeping another app open for set times and for leaving a
 * review, with its daily state kept in the "offer" preferences file. onCreate clears the daily
 * counters when the stored date is not today. It then labels the install button by whether a fixed
 * package is installed and hands both buttons to listener classes. Each onResume zeroes the
 * attempt counters, acts on pendingAction with an error toast or a coin reward through rewarder,
 * and then acts on the stored "Reviewget" state. Listener and thread classes reach the fields
 * through the static getters and setters, and startTimer launches the offer thread.
 */
package com.ralrero.spinandscratch;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.InstallButtonListener;
import com.ralrero.SpinActivity.OfferThread;
import com.ralrero.SpinActivity.ReReviewListener;
import com.ralrero.SpinActivity.ReviewButtonListener;
import com.ralrero.SpinActivity.ReviewCheckListener;
import com.ralrero.SpinActivity.ToastHelper;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HotOfferActivity extends BaseActivity {


    /**
     * Both buttons are wired in onCreate; reviewButton is visible only when the package check
     * finds the app installed.
     */
    public Button installButton,reviewButton;
    /**
     * Built afresh in onResume whenever "Reviewget" is 1, after any earlier one is dismissed so
     * dialogs do not stack; onDestroy dismisses the last one.
     */
    public Dialog reviewDialog;
    /**
     * reviewCheckBox, reviewTextView and reReviewButton come from reviewDialog's layout, so they
     * stay null until a resume finds review state 1.
     */
    public CheckBox reviewCheckBox;
    public TextView reviewTextView;
    public Button reReviewButton;
    /**
     * Holds the last OfferThread started by startTimer, exposed through getOfferThread.
     */
    public Thread offerThread;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Copy of the stored "Reviewget" value: 1 shows the review dialog, 2 pays 100 coins and then
     * stores 3, and onResume does nothing for any other value.
     */
    public int reviewState;
    /**
     * stepCount and the four counters after it are zeroed on every onResume; stepCount must be 0
     * for startTimer to start a thread.
     */
    public int stepCount = 0;
    public int ticks = 0;
    public int hits = 0;
    public int misses = 0;
    public int retries = 0;
    /**
     * onResume reads values 2 to 6. Each branch sets it back to 0 before acting, so one resume
     * handles at most one outcome.
     */
    public int pendingAction = 0;
    public int pendingCoins;
    /**
     * Cached from "min3cellect"; 3 means today's 3-minute reward has already been paid.
     */
    public int min3Collected;


    /**
     * Credits coins under a label, as in addCoins("Special Offer", 100) and addCoins("Review",
     * 100) below.
     */
    public final ActivityHelper rewarder = new ActivityHelper(this);

    // Static accessors used by the listener classes.
    public static int getReviewState(HotOfferActivity activity) {
        return activity.reviewState;
    }

    public static Button getInstallButton(HotOfferActivity activity) {
        return activity.installButton;
    }

    public static Button getReReviewButton(HotOfferActivity activity) {
        return activity.reReviewButton;
    }

    public static Thread getOfferThread(HotOfferActivity activity) {
        return activity.offerThread;
    }

    public static int getPendingCoins(HotOfferActivity activity) {
        return activity.pendingCoins;
    }

    public static int getStepCount(HotOfferActivity activity) {
        return activity.stepCount;
    }

    // Returns the value before the increment.
    public static int incrementStepCount(HotOfferActivity activity) {
        return activity.stepCount++;
    }

    public static int getTicks(HotOfferActivity activity) {
        return activity.ticks;
    }

    public static int incrementTicks(HotOfferActivity activity) {
        return activity.ticks++;
    }

    public static int getHits(HotOfferActivity activity) {
        return activity.hits;
    }

    public static int incrementHits(HotOfferActivity activity) {
        return activity.hits++;
    }

    public static int getMisses(HotOfferActivity activity) {
        return activity.misses;
    }

    public static int incrementMisses(HotOfferActivity activity) {
        return activity.misses++;
    }

    public static int getRetries(HotOfferActivity activity) {
        return activity.retries;
    }

    public static int incrementRetries(HotOfferActivity activity) {
        return activity.retries++;
    }

    public static TextView getReviewTextView(HotOfferActivity activity) {
        return activity.reviewTextView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_offer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(this);
        new StartAppAd(this);


        prefs = getSharedPreferences("offer", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Dates are compared as dd-MM-yyyy text in the default time zone, so any change of
        // calendar day counts as a new day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        String currentDateString = dateFormat.format(date);

        // "Aa" is read when no date is stored yet. It never equals a dd-MM-yyyy string, so a first
        // run also falls to the else branch below and stores today's date.
        String storedDate = prefs.getString("date", "Aa");
        // Defaults to 1 until pendingAction 6 stores 0. While it is 1, reopening on the same day
        // clears both daily counters again, unless today's 3-minute reward is already paid.
        int hotoffer = prefs.getInt("hotoffers", 1);
        if (storedDate == "Aa") {
            prefsEditor.putString("date", currentDateString);
            prefsEditor.commit();
        }

        if (storedDate.equals(currentDateString)) {
            if (hotoffer == 1 && prefs.getInt("min3cellect", 0) != 3) {
                prefsEditor.putInt("Dailycollect", 0);
                prefsEditor.putInt("min3cellect", 0);
                prefsEditor.commit();
            }

        } else {
            // A new day, or no stored date, stores today and clears both daily counters whatever
            // "hotoffers" holds.
            prefsEditor.putString("date", currentDateString);
            prefsEditor.putInt("Dailycollect", 0);
            prefsEditor.putInt("min3cellect", 0);
            prefsEditor.commit();
        }

        ImageView iconImageView = findViewById(R.id.applogoImageView);
        TextView appName = findViewById(R.id.appname);
        installButton = findViewById(R.id.InstallButton);
        reviewButton = findViewById(R.id.ReviewButton);



        PackageManager pm = this.getPackageManager();
        boolean installed;
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is the only signal used to decide installed.
        try {
            pm.getPackageInfo("com.avinfo.gov.info.rtovehicleinfo", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        // Installed: the button reads "Open" and review becomes available. Not installed: the
        // review button is removed from the layout with GONE.
        if (installed) {
            installButton.setText("Open");
            reviewButton.setVisibility(View.VISIBLE);

        } else {
            installButton.setText("Install");
            reviewButton.setVisibility(View.GONE);
        }

        reviewButton.setOnClickListener(new ReviewButtonListener(this));
        installButton.setOnClickListener(new InstallButtonListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();


        // Cleared on every return to the screen, so an attempt restarts from zero and startTimer
        // can launch a new thread.
        stepCount = 0;
        ticks = 0;
        hits = 0;
        misses = 0;
        retries = 0;


        // pendingAction 2 and 3 only warn with an error toast; neither pays coins.
        if (pendingAction == 2) {
            pendingAction = 0;
            Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Complete 1 min", Toast.LENGTH_SHORT, ToastHelper.ERROR);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // LENGTH_LONG replaces the LENGTH_SHORT passed to makeText, here and below.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }


        if (pendingAction == 3) {
            pendingAction = 0;
            Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Complete 2 min", Toast.LENGTH_SHORT, ToastHelper.ERROR);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        // 3-minute reward: pays 100 and stores min3cellect = 3 unless it is already 3. A second
        // claim before onCreate resets the counters therefore gets the error toast instead.
        if (pendingAction == 4) {
            pendingAction = 0;
            min3Collected = prefs.getInt("min3cellect", 0);
            if (min3Collected != 3) {

                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Congrats You've got this application time up to 3 minutes. you win 100 coin", Toast.LENGTH_SHORT, ToastHelper.SUCCESS);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
                rewarder.addCoins("Special Offer", 100);
                prefsEditor.putInt("min3cellect", 3);
                prefsEditor.commit();

            } else {
                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Complete 3 min", Toast.LENGTH_SHORT, ToastHelper.ERROR);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        }
        // Same payout rule as pendingAction 4; only the error text differs when the 3-minute
        // reward was already paid.
        if (pendingAction == 5) {
            pendingAction = 0;
            min3Collected = prefs.getInt("min3cellect", 0);
            if (min3Collected != 3) {

                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Congrats You've got this application time up to 3 minutes. you win 100 coin", Toast.LENGTH_SHORT, ToastHelper.SUCCESS);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
                rewarder.addCoins("Special Offer", 100);
                prefsEditor.putInt("min3cellect", 3);
                prefsEditor.commit();
                min3Collected = prefs.getInt("min3cellect", 0);
            } else {
                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Sorry You Not Complete 4 min", Toast.LENGTH_SHORT, ToastHelper.ERROR);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        }

        // 5-minute reward: sets "Dailycollect" to 1 and "hotoffers" to 0, then pays the rest of a
        // 200-coin total. For example, 100 paid earlier at 3 minutes plus 100 now, or all 200 now
        // if min3cellect is not 3.
        if (pendingAction == 6) {
            pendingAction = 0;
            prefsEditor.putInt("Dailycollect", 1);
            prefsEditor.putInt("hotoffers", 0);
            prefsEditor.commit();

            min3Collected = prefs.getInt("min3cellect", 0);

            if (min3Collected == 3) {
                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Congrats You've got this application time up to 5 minutes. you win 100 coin", Toast.LENGTH_SHORT, ToastHelper.SUCCESS);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                rewarder.addCoins("Special Offer", 100);
            } else {

                Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Congrats You've got this application time up to 5 minutes. you win 200 coin", Toast.LENGTH_SHORT, ToastHelper.SUCCESS);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                rewarder.addCoins("Special Offer", 200);
            }


        }


        // Re-read on each resume, so a review state written while the activity was away is acted
        // on here.
        reviewState = prefs.getInt("Reviewget", 0);
        if (reviewState == 1) {
            if (reviewDialog != null) reviewDialog.dismiss();
            reviewDialog = new Dialog(this);
            reviewDialog.setContentView(R.layout.bonuslayoutapp);
            reviewDialog.show();
            // These lookups work only because setContentView was called on the dialog first; the
            // listeners get this activity to act on.
            reReviewButton = reviewDialog.findViewById(R.id.reReviewbutton);
            reviewCheckBox = reviewDialog.findViewById(R.id.chechboxReview);
            reviewTextView = reviewDialog.findViewById(R.id.reviewTextView);

            reviewCheckBox.setOnCheckedChangeListener(new ReviewCheckListener(this));
            reReviewButton.setOnClickListener(new ReReviewListener(this));

        }
        // reviewDialog is null when this instance never resumed in state 1, e.g. after recreation.
        if (reviewState == 2) {
            if (reviewDialog != null) reviewDialog.dismiss();
            Toast toast = ToastHelper.makeText(HotOfferActivity.this, "Congrats  you win 100 coin", Toast.LENGTH_SHORT, ToastHelper.SUCCESS);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            rewarder.addCoins("Review", 100);

            // Storing 3 right after paying keeps this branch from paying again on later resumes.
            prefsEditor.putInt("Reviewget", 3);
            prefsEditor.commit();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any open review dialog before the activity goes away.
        if (reviewDialog != null) reviewDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Like the other static setters below, stores the value on the given activity and returns it,
     * so a call can stand where an assignment expression would.
     */
    public static int setReviewState(HotOfferActivity activity, int value) {
        activity.reviewState = value;
        return value;
    }

    public static int setPendingCoins(HotOfferActivity activity, int value) {
        activity.pendingCoins = value;
        return value;
    }

    public static int setStepCount(HotOfferActivity activity, int stepCount) {
        activity.stepCount = stepCount;
        return stepCount;
    }

    public static int setTicks(HotOfferActivity activity, int ticks) {
        activity.ticks = ticks;
        return ticks;
    }

    public static int setHits(HotOfferActivity activity, int hits) {
        activity.hits = hits;
        return hits;
    }

    public static int setMisses(HotOfferActivity activity, int misses) {
        activity.misses = misses;
        return misses;
    }

    public static int setRetries(HotOfferActivity activity, int retries) {
        activity.retries = retries;
        return retries;
    }

    /**
     * Starts a new OfferThread only when stepCount is 0, as it is after onResume. Otherwise it
     * resets stepCount to 0, shows "Failed" and starts nothing, so the next call can start a
     * thread.
     */
    public void startTimer() {


        if (stepCount == 0) {
            offerThread = new OfferThread(this);
            offerThread.start();
        } else {
            stepCount = 0;
            Toast toast1 = ToastHelper.makeText(HotOfferActivity.this, "Failed", Toast.LENGTH_SHORT, ToastHelper.ERROR);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.setDuration(Toast.LENGTH_SHORT);
            toast1.show();
        }

    }
}
