/*
 * Runs a daily scratch card. onCreate checks the network and either shows a non-cancellable retry
 * dialog or loads the count stored under "left", refilling it to 10 when the stored day-month-year
 * string differs from today. It then writes one value drawn from scratchValues under the scratch
 * layer. A countdown of up to 21600000 ms (6 hours) lives in millisLeft, endTime and timerRunning;
 * onStop saves it to the "scratchtimer" file and cancels the timer, and onStart restores it and
 * recomputes the remainder from endTime. resetIfDue only refreshes the text while the timer runs;
 * once the timer has stopped below the full 6 hours, it refills the count and clears the scratch
 * flag.
 */
package com.ralrero.spinandscratch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.ScratchTextView;
import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.DailyFlags;
import com.ralrero.SpinActivity.PreferenceStore;
import com.ralrero.SpinActivity.RetryClickListener;
import com.ralrero.SpinActivity.ScratchCountDownTimer;
import com.ralrero.SpinActivity.ScratchNoInternetListener;
import com.ralrero.SpinActivity.ScratchRevealListener;
import com.ralrero.SpinActivity.TimerDialogClickListener;
import com.ralrero.SpinActivity.WithdrawQueries;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScratchActivity extends BaseActivity {
    /**
     * Last formatted countdown string, rebuilt on every updateTimerText call even when timerText
     * is not written.
     */
    public String timeText = "a";

    /**
     * endTime is the wall-clock millisecond at which a running countdown reaches zero; millisLeft
     * is what remains, 21600000 when no saved state exists.
     */
    public long endTime, millisLeft;
    public TextView leftText, totalSpinText, timerText;
    public ScratchTextView scratchView;
    public CardView retryCard;
    public ImageView gifImage;
    public Dialog timerDialog;
    public CountDownTimer timer;
    public Button exitButton, refreshButton;

    public final ActivityHelper helper = new ActivityHelper(this);
    /**
     * True while a countdown is live; startCountdown sets it before calling checkDailyReset, so
     * that call only refreshes the text.
     */
    public boolean timerRunning;

    public static Context appContext;
    /**
     * Static, so it outlives this instance; it mirrors the "left" entry of the scratch preferences
     * and is reloaded from storage in onCreate and resetIfDue.
     */
    public static int leftCount;


    /**
     * 320 entries, one of which onCreate draws uniformly. Repeats set the odds: "3" fills 40 of
     * the 320 slots (12.5%), "30" only 14 (about 4.4%).
     */
    public String[] scratchValues={
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30","3","20","24","9","7", "1", "12","18","3","20","24","9","7", "1", "12","18",
            "3","20","24","9","7", "1", "15","30"};

    /**
     * Static accessors and forwarders that take the activity as an argument; each returns one
     * field or calls one instance method and adds no logic.
     */
    public static TextView getTotalSpinText(ScratchActivity activity) {
        return activity.totalSpinText;
    }

    public static Dialog getTimerDialog(ScratchActivity activity) {
        return activity.timerDialog;
    }

    public static Button getExitButton(ScratchActivity activity) {
        return activity.exitButton;
    }

    public static TextView getLeftText(ScratchActivity activity) {
        return activity.leftText;
    }

    public static CardView getRetryCard(ScratchActivity activity) {
        return activity.retryCard;
    }

    public static void startTimer(ScratchActivity activity) {
        activity.startCountdown();
    }

    public static void refreshTimerText(ScratchActivity activity) {
        activity.updateTimerText();
    }

    public static void checkDailyReset(ScratchActivity activity) {
        activity.resetIfDue();
    }

    /**
     * Refills the allowance when a stopped countdown is below the full 21600000 ms. It writes 10
     * to "left", clears the scratch flag and restores millisLeft to full, so a repeat call with no
     * change in between does nothing. Example: onStart finds an expired timer and sets millisLeft
     * to 0 with timerRunning false; this call then resets the count to 10 and the text to
     * 06:00:00.
     */
    public final void resetIfDue() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
            return;
        }

        if (millisLeft < 21600000) {
            // commit writes synchronously, so the read just below already sees 10.
            PreferenceStore.prefsEditor.putInt("left", 10);
            PreferenceStore.prefsEditor.commit();
            leftCount = PreferenceStore.prefs.getInt("left", 0);
            leftText.setText("10");
            DailyFlags.setFlag(getApplicationContext(), DailyFlags.scratchFlagKey, false);
            // Restoring the full value keeps the millisLeft < 21600000 test false until a new
            // countdown lowers it.
            millisLeft = 21600000;
            updateTimerText();
        }
    }
    /**
     * Builds a fresh non-cancellable dialog on each call and repoints timerText and exitButton at
     * its views, so after a second call the earlier dialog's views are no longer updated.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(this);
        new StartAppAd(this);
        appContext=getApplicationContext();
        new PreferenceStore(appContext);
        leftText = findViewById(R.id.scratch_left);
        // Points the shared static prefs and prefsEditor at the scratch-card file; every later
        // PreferenceStore read and write in this activity, resetIfDue included, goes to that file.
        PreferenceStore.prefs = getSharedPreferences(WithdrawQueries.scratchCardName, PreferenceStore.mode);
        // Initializing the prefsEditor
        PreferenceStore.prefsEditor = PreferenceStore.prefs.edit();

        scratchView=findViewById(R.id.scratchcard);
        retryCard=findViewById(R.id.retry);
        totalSpinText=findViewById(R.id.total_spin);
        gifImage=findViewById(R.id.imageGif);

        Glide.with(this).load(R.drawable.finger).into(gifImage);
        // Online or not: onStart writes the countdown to timerText while the scratch flag is set.
        createTimerDialog();

            // Without a network nothing else is set up; a non-cancellable dialog offers a retry
            // instead.
            if (WithdrawQueries.isNetworkAvailable(ScratchActivity.this)) {

                WithdrawQueries.showBalance(helper,totalSpinText);
                if (DailyFlags.getFlag(getApplicationContext(), DailyFlags.scratchFlagKey, false)) {
                    // Called again so that exitButton and timerText belong to the dialog that is
                    // actually shown.
                    createTimerDialog();
                    timerDialog.show();

                    exitButton.setOnClickListener(new TimerDialogClickListener(this));

                }

                //............daily date................//
                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                // Day-month-year in the default time zone, so comparing the stored string with
                // today's detects a new calendar day.
                Date date = new Date();
                String toDate = dateFormat.format(date);
                // "Aa" comes back when no date has been stored yet.
                String sDate = PreferenceStore.prefs.getString("date", "Aa");

                // On a first run both this block and the next one fire, since "Aa" never equals a
                // formatted date; they write the same values.
                if (sDate == "Aa") {
                    PreferenceStore.prefsEditor.putString("date", toDate);
                    PreferenceStore.prefsEditor.putInt("left", 10);
                    leftText.setText("10");
                    PreferenceStore.prefsEditor.commit();

                }

                //checking date and updating count//
                if (!sDate.equals(toDate)) {
                    // A new day, or the first run, stores today's date and refills the count to
                    // 10; commit makes the write visible to the read below.
                    PreferenceStore.prefsEditor.putString("date", toDate);
                    PreferenceStore.prefsEditor.putInt("left", 10);
                    leftText.setText("10");
                    PreferenceStore.prefsEditor.commit();

                }
                // Defaults to 0 if "left" was never written; the label is rewritten with the
                // stored value in every case.
                leftCount = PreferenceStore.prefs.getInt("left", 0);
                leftText.setText("" + leftCount);

                    Random random =new Random();
                    // Uniform index over the entries of scratchValues.
                    int index = random.nextInt(scratchValues.length);

                    String randomScratch = scratchValues[index];

                    // Example: index 7 gives "30", the rarest value; the text stays hidden under
                    // the scratch layer until the user scratches it off.
                    scratchView.setText(randomScratch);

                    View mDialogView = scratchView.getRootView();
                    scratchView.setRevealListener(new ScratchRevealListener(this, mDialogView));


                    retryCard.setOnClickListener(new RetryClickListener(this));
                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    View mDialogView = inflater.inflate(R.layout.dialog_no_internet, null, false);
                    final Dialog dialog = new Dialog(ScratchActivity.this);
                    dialog.setContentView(mDialogView);
                    dialog.setCancelable(false);

                    refreshButton = mDialogView.findViewById(R.id.refreshButton);
                    refreshButton.setOnClickListener(new ScratchNoInternetListener(this, dialog));
                    dialog.show();
                }
            }


    /**
     * Restores the countdown saved by onStop, falling back to a stopped full 21600000 ms.
     * checkDailyReset runs on the saved millisLeft before it is recomputed, so a countdown stopped
     * short of full refills the count at once. A running one is recomputed as endTime minus now,
     * which counts the time spent away: with endTime two hours ahead, millisLeft becomes about
     * 7200000 and ticking resumes from there. An endTime that was never saved reads as 0 and takes
     * the expired path.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("scratchtimer", MODE_PRIVATE);
        // Get the millisLeft variable from SharedPreferences
        millisLeft = prefs.getLong("millisLeft1", 21600000);
        // Get the timerRunning variable from SharedPreferences
        timerRunning = prefs.getBoolean("timerRunning1", false);

        // Update the TextView to show the remaining time
        updateTimerText();
        checkDailyReset(this);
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
                // millisLeft is now 0 and the timer is stopped, so this call refills the count to
                // 10 and clears the flag.
                checkDailyReset(ScratchActivity.this);
                return;
            }

            // Start the countdown
            startTimer(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Save the millisLeft variable to SharedPreferences
        SharedPreferences prefs = getSharedPreferences("scratchtimer", MODE_PRIVATE);
        // apply returns at once and writes in the background. endTime is saved even when no
        // countdown runs, and onStart reads it only when timerRunning was true.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Cancel the timer
        if (timer != null) {
            // Stops the ticks while the screen is not visible; onStart rebuilds the timer from
            // endTime.
            timer.cancel();
        }
    }

    public final void startCountdown() {
        // Fixed from the current millisLeft; for example, 3600000 ms left puts endTime one hour
        // ahead.
        endTime = System.currentTimeMillis() + millisLeft;

        // Ticks every 1000 ms from the current millisLeft.
        timer = new ScratchCountDownTimer(this, millisLeft, 1000).start();
        timerRunning = true;
        // timerRunning is already true here, so this only refreshes the text.
        checkDailyReset(this);
    }

    public final void updateTimerText() {
        // Each unit subtracts the whole larger units, keeping hours below 24 and minutes and
        // seconds below 60; whole days are dropped. Example: 3723000 ms gives 1 h, 62 - 60 = 2 min
        // and 3723 - 3720 = 3 s, formatted as 01:02:03.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));

        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // timerText is written only while the scratch flag is set.
        if(DailyFlags.getFlag(getApplicationContext(), DailyFlags.scratchFlagKey, false)) {
            timerText.setText(timeText);
        }
    }

}
