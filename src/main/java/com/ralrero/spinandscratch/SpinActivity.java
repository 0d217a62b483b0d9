/*
 * Runs a daily prize wheel. The view binding fills wheel, spin_left and total_spin and wires the
 * spin button. onCreate either shows a non-cancellable retry dialog when offline or loads the spin
 * count, refilled to 5 when the stored day differs from today. spin spends one count per turn and
 * animates the wheel to a random angle, and findLabel maps an angle to one of the 19 wheelLabels.
 * The "More" image appears when no spins are left, and advanceStage grants one extra spin per
 * stage for up to five stages. The countdown is saved to and restored from "simplespintimer" the
 * same way the scratch screen does it.
 */
package com.ralrero.spinandscratch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.DailyFlags;
import com.ralrero.SpinActivity.PreferenceStore;
import com.ralrero.SpinActivity.SpinAnimationListener;
import com.ralrero.SpinActivity.SpinCountDownTimer;
import com.ralrero.SpinActivity.SpinMoreClickListener;
import com.ralrero.SpinActivity.SpinNoInternetListener;
import com.ralrero.SpinActivity.SpinTimerDialogClickListener;
import com.ralrero.SpinActivity.SpinTimerExitListener;
import com.ralrero.SpinActivity.WithdrawQueries;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SpinActivity extends BaseActivity {

    /**
     * Bound by SpinActivity_ViewBinding when ButterKnife.bind runs in onCreate; null before that.
     */
    public TextView spin_left;
    public TextView total_spin;

    public String timeText = "a";

    public long endTime, millisLeft;

    public TextView timerText;
    public Dialog timerDialog;
    public CountDownTimer timer;
    public Button exitButton, refreshButton;

    public final ActivityHelper helper = new ActivityHelper(this);
    public boolean timerRunning;
    /**
     * toAngle is the end angle of the last spin; fromAngle is that angle reduced modulo 360, where
     * the next animation starts.
     */
    public int toAngle = 0;
    public int fromAngle = 0;
    public ImageView moreImage;

    /**
     * Static, so a single generator serves every instance.
     */
    public static final Random random = new Random();

    /**
     * Each of the 19 slices is 2 × 9.473684 ≈ 18.95 degrees wide, one nineteenth of a turn, as
     * findLabel measures it.
     */
    public static final String[] wheelLabels = {"08", "10", "38", "26", "50", "12", "23", "07", "21", "11", "05", "30", "13", "20", "09", "28", "16", "01", "00"};

    public ImageView wheel;

    /**
     * Static and starting at 1, so it keeps its value across instances in the same process until
     * storage is read in onCreate or resetIfDue.
     */
    public static int leftCount = 1;

    public StartAppAd ad;

    /**
     * Static accessors and forwarders over one field or one instance method each.
     */
    public static StartAppAd getAd(SpinActivity activity) {
        return activity.ad;
    }

    public static Dialog getTimerDialog(SpinActivity activity) {
        return activity.timerDialog;
    }

    public static void startTimer(SpinActivity activity) {
        activity.startCountdown();
    }

    public static int getToAngle(SpinActivity activity) {
        return activity.toAngle;
    }

    public static void refreshTimerText(SpinActivity activity) {
        activity.updateTimerText();
    }

    public static void checkDailyReset(SpinActivity activity) {
        activity.resetIfDue();
    }

    public static String getLabel(SpinActivity activity, int angle) {
        return activity.findLabel(angle);
    }

    /**
     * Creates a new dialog on each call and repoints timerText and exitButton at its views.
     */
    public void createTimerDialog() {
        timerDialog = new Dialog(this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);

        ImageView imageView = timerDialog.findViewById(R.id.gifImageview);
        Glide.with(this).load(R.drawable.timer).into(imageView);

        timerText = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs SpinActivity_ViewBinding, which assigns wheel, spin_left and total_spin and sets
        // the spin button's listener.
        ButterKnife.bind(this);

        // This activity never assigns PreferenceStore.prefs itself, so prefs and prefsEditor are
        // whatever was last assigned to them.
        new PreferenceStore(this);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        ad = new StartAppAd(this);
        new StartAppAd(this);

        moreImage = findViewById(R.id.spinMoreImg);

        SharedPreferences morePrefs = getSharedPreferences("More", MODE_PRIVATE);
        morePrefs.edit();
        // stage is read from the "More" file here; advanceStage and resetIfDue go through
        // PreferenceStore's prefs instead.
        int stage = morePrefs.getInt(PreferenceStore.stageKey, 0);
        moreImage.setVisibility(View.GONE);

        // leftCount is still the static value from any earlier instance here; once storage is
        // read further down, the online branch decides again.
        if (leftCount == 0) {
            moreImage.setVisibility(View.VISIBLE);
        } else if (stage == 5) {
            moreImage.setVisibility(View.GONE);
        }
        moreImage.setOnClickListener(new SpinMoreClickListener(this));
        // Online or not: onStart writes the countdown to timerText while the spin flag is set.
        createTimerDialog();

        if (WithdrawQueries.isNetworkAvailable(SpinActivity.this)) {

            WithdrawQueries.showBalance(helper,total_spin);


            if (DailyFlags.getFlag(getApplicationContext(), DailyFlags.spinFlagKey, false)) {
                // Called again so that exitButton and timerText belong to the dialog that is
                // shown.
                createTimerDialog();
                timerDialog.show();

                exitButton.setOnClickListener(new SpinTimerDialogClickListener(this));

            }

            //............daily date................//
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            // Day-month-year in the default time zone, so a string mismatch means a new calendar
            // day.
            Date date = new Date();
            String toDate = dateFormat.format(date);
            String sDate = PreferenceStore.prefs.getString(PreferenceStore.dateKey, "sDate");


            // On a first run both this block and the next one fire, since "sDate" never equals a
            // formatted date.
            if (sDate == "sDate") {
                PreferenceStore.prefsEditor.putString(PreferenceStore.dateKey, toDate);
                PreferenceStore.prefsEditor.putInt(PreferenceStore.leftKey, 5);
                spin_left.setText("5");
                PreferenceStore.prefsEditor.commit();

            }

            //checking date and updating count//
            if (!sDate.equals(toDate)) {
                // A new day refills the count to 5; commit makes it visible to the read below.
                PreferenceStore.prefsEditor.putString(PreferenceStore.dateKey, toDate);
                PreferenceStore.prefsEditor.putInt(PreferenceStore.leftKey, 5);
                spin_left.setText("5");
                PreferenceStore.prefsEditor.commit();
            }

            leftCount = PreferenceStore.prefs.getInt(PreferenceStore.leftKey, 0);
            spin_left.setText("" + leftCount);
            // Decides the "More" image again from the count just loaded.
            moreImage.setVisibility(leftCount == 0 ? View.VISIBLE : View.GONE);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View mDialogView = inflater.inflate(R.layout.dialog_no_internet, null, false);
            final Dialog dialog = new Dialog(SpinActivity.this);
            dialog.setContentView(mDialogView);
            dialog.setCancelable(false);

            refreshButton = mDialogView.findViewById(R.id.refreshButton);
            refreshButton.setOnClickListener(new SpinNoInternetListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * Restores saved state or a stopped full 21600000 ms. Example: with endTime 90000 ms ahead,
     * millisLeft becomes 90000 and the countdown resumes at 00:01:30; an unsaved endTime of 0 goes
     * negative and takes the expired path.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Retrieve the millisLeft value and the timer status from the SharedPreferences object
        SharedPreferences prefs = getSharedPreferences("simplespintimer", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 21600000);
        timerRunning = prefs.getBoolean("timerRunning1", false);

        // Update the TextView to show the remaining time
        updateTimerText();
        // Runs on the saved millisLeft, before it is recomputed from endTime.
        SpinActivity.checkDailyReset(SpinActivity.this);
        // Check if the timer is running
        if (timerRunning) {
            // Get the endTime variable from SharedPreferences
            endTime = prefs.getLong("endTime1", 0);
            // Calculate the remaining time based on the current time and the endTime variable
            millisLeft = endTime - System.currentTimeMillis();

            // If the timer has already expired, set millisLeft to 0 and stop the timer
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                // Update the TextView to show 00:00:00
                updateTimerText();
                // millisLeft is 0 and the timer is stopped, so this refills the spins and clears
                // the flag.
                SpinActivity.checkDailyReset(SpinActivity.this);
                return;
            }

            // Start the countdown
            startCountdown();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Save the millisLeft variable to SharedPreferences
        SharedPreferences prefs = getSharedPreferences("simplespintimer", MODE_PRIVATE);
        // apply writes in the background; the timer is cancelled below and rebuilt by onStart from
        // endTime.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Cancel the timer
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * A running timer only refreshes the text. A stopped one below full clears the spin flag,
     * restores 21600000 ms, stores 5 under leftKey, hides "More" and puts the stage back to 0, so
     * advanceStage can grant its extra spins again.
     */
    public final void resetIfDue() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
            return;
        }

        if (millisLeft < 21600000) {
            DailyFlags.setFlag(getApplicationContext(), DailyFlags.spinFlagKey, false);
            millisLeft = 21600000;
            PreferenceStore.prefsEditor.putInt(PreferenceStore.leftKey, 5);
            // commit is synchronous, so the read below sees 5.
            PreferenceStore.prefsEditor.commit();
            leftCount = PreferenceStore.prefs.getInt(PreferenceStore.leftKey, 0);
            spin_left.setText("5");
            moreImage.setVisibility(View.GONE);
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, 0);
            // apply updates the in-memory preferences at once and writes to disk later.
            PreferenceStore.prefsEditor.apply();
            updateTimerText();
        }
    }

    /**
     * timerRunning is set before resetIfDue, so that call takes the running branch and only
     * refreshes the text; for example, 3600000 ms left puts endTime one hour ahead.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + millisLeft;

        timer = new SpinCountDownTimer(this, millisLeft, 1000).start();
        timerRunning = true;
        resetIfDue();
    }

    public final void updateTimerText() {
        // Hours are reduced below 24 and minutes and seconds below 60; for example, 5400000 ms
        // gives 01:30:00.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // timerText is written only while the spin flag is set.
        if(DailyFlags.getFlag(getApplicationContext(), DailyFlags.spinFlagKey, false)) {
            timerText.setText(timeText);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Grants one extra spin per call for stages 0 to 4 and moves the stage up by one each time; at
     * stage 5 or above the current count is only stored and shown again. Example: stage 2 with
     * leftCount 0 becomes stage 3 with leftCount 1, and spin_left shows 1.
     */
    public void advanceStage() {
        moreImage.setVisibility(View.GONE);
        int stage = PreferenceStore.prefs.getInt(PreferenceStore.stageKey, 0);

        if (stage == 0) {
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, stage + 1);
            PreferenceStore.prefsEditor.apply();
            leftCount++;

            PreferenceStore.prefs.getInt(PreferenceStore.stageKey, 0);
        } else if (stage == 1) {
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, stage + 1);
            PreferenceStore.prefsEditor.commit();
            leftCount++;

        } else if (stage == 2) {
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, stage + 1);
            PreferenceStore.prefsEditor.commit();
            leftCount++;

        } else if (stage == 3) {
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, stage + 1);
            PreferenceStore.prefsEditor.commit();
            leftCount++;

        } else if (stage == 4) {
            PreferenceStore.prefsEditor.putInt(PreferenceStore.stageKey, stage + 1);
            PreferenceStore.prefsEditor.commit();

            leftCount++;
            moreImage.setVisibility(View.GONE);

        }
        // Stored under the literal key "left"; this commit also flushes the stage written above.
        PreferenceStore.prefsEditor.putInt("left", leftCount);
        PreferenceStore.prefsEditor.commit();
        spin_left.setText(String.valueOf(leftCount));
    }

    /**
     * Builds the animation first. If the spin flag is set it shows the timer dialog instead;
     * otherwise, with spins left, it spends one, stores it and starts the wheel. With the flag
     * clear and no spins left, nothing happens.
     */
    public void spin(View view) {
        // The previous end angle modulo 360 matches where setFillAfter left the wheel; for
        // example, a toAngle of 3700 gives fromAngle 100.
        fromAngle = toAngle % 360;
        // An end angle from 3500 to 3859 degrees, about nine and three-quarter turns plus a random
        // 0 to 359 degrees.
        toAngle = random.nextInt(360) + 3500;

        RotateAnimation rotateAnimation = new RotateAnimation(fromAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Lasts 3500 ms, slows down toward the end and pivots on the image centre.
        rotateAnimation.setDuration(3500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());

        rotateAnimation.setAnimationListener(new SpinAnimationListener(this, view));

        if( DailyFlags.getFlag(getApplicationContext(), DailyFlags.spinFlagKey, false)) {
            createTimerDialog();
            timerDialog.show();
            exitButton.setOnClickListener(new SpinTimerExitListener(this));
        } else if (leftCount != 0) {
            leftCount -= 1;
            PreferenceStore.prefsEditor.putInt(PreferenceStore.leftKey, leftCount);
            PreferenceStore.prefsEditor.commit();

            // The label shows the value just committed, read back from storage.
            int count = PreferenceStore.prefs.getInt(PreferenceStore.leftKey, -1);
            spin_left.setText("" + count);

            wheel.startAnimation(rotateAnimation);
        }
    }

    // Maps a wheel angle to the label of the slice it falls in
    public final String findLabel(int angle) {
        // Slice i covers [(2i+1)·9.473684, (2i+3)·9.473684), and the loop stops at the first
        // match. Example: angle 30 misses slice 0 (9.47 to 28.42) and falls in slice 1 (28.42 to
        // 47.37), giving "10". Angles below 9.473684 or from 369.47 up match nothing and return
        // null, while 360 to 369 land on "00".
        String text = null;
        int i = 0;
        do {
            float from  = (i * 2 + 1) * 9.473684F;
            float to  = (i * 2 + 3) * 9.473684F;

            if (angle >= from && angle < to)
                text = wheelLabels[i];

            i++;
        } while (text == null && i < wheelLabels.length);
        return text;
    }

}
