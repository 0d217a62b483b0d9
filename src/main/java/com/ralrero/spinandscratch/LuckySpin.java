/*
 * Runs the lucky spin screen. It keeps a daily allowance of 15 spins under "left" in the file
 * named by WithdrawQueries.luckySpinName, maps a wheel angle in degrees to a sector label, and
 * keeps a six-hour cooldown in the "luckyspintimer" file. onCreate points the shared
 * PreferenceStore at this screen's file, refills the allowance on a new day and shows the timer
 * dialog while the DailyFlags flag is set. onStart restores the cooldown from endTime and either
 * resumes it through startCountdown or, once it has run out, refills the spins and clears the flag
 * in resetTimerAndSpins. onStop saves the cooldown and cancels the running timer.
 */
package com.ralrero.spinandscratch;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.ralrero.SpinActivity.ActivityHelper;
import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.ChoiceChangeListener;
import com.ralrero.SpinActivity.DailyFlags;
import com.ralrero.SpinActivity.LuckySpinCountDownTimer;
import com.ralrero.SpinActivity.LuckySpinRetryListener;
import com.ralrero.SpinActivity.PreferenceStore;
import com.ralrero.SpinActivity.SpinNowListener;
import com.ralrero.SpinActivity.TimerExitListener;
import com.ralrero.SpinActivity.WithdrawQueries;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LuckySpin extends BaseActivity {

    public SingleSelectToggleGroup choicesGroup;
    public LinearLayout spinNowLayout;
    public ImageView wheelImage;
    public int selectedSector = 0;
    public TextView spinLeftText, totalSpinText;
    /**
     * One label per sector in angle order; getSectorLabel picks an entry by degree range.
     */
    public static final String[] sectorLabels = new String[]{"08", "10", "38", "26", "50", "12", "23", "07", "21", "11", "05", "30", "13", "20", "09", "28", "16", "01", "00"};
    /**
     * Static, so it holds the application context set by the most recent onCreate of any instance.
     */
    public static Context appContext;


    public final ActivityHelper rewarder = new ActivityHelper(this);
    public Dialog timerDialog;
    public TextView timerText;
    /**
     * A new timer is built by each startCountdown and cancelled in onStop.
     */
    public CountDownTimer countDownTimer;
    /**
     * Remaining cooldown in ms; 21600000 (6 × 3600000, six hours) is the full, idle value.
     */
    public long timeLeftMillis;
    public boolean timerRunning;
    /**
     * Wall-clock time in ms at which the cooldown ends; onStart subtracts the current time from
     * it, so time spent away counts.
     */
    public long endTime;
    /**
     * Last text built by updateTimerDisplay, kept even when timerText is not updated.
     */
    public String formattedTime = "a";
    public static final Random random = new Random();
    /**
     * Static copy of the stored "left" count, read back after each refill.
     */
    public static int spinsLeft;
    public Button refreshButton, exitButton;
    public int bonusSpins = 0;
    public int bonusTotal = 0;

    // Static accessors used by the listener and timer classes.
    public static Dialog getTimerDialog(LuckySpin spin) {
        return spin.timerDialog;
    }

    public static int getSelectedSector(LuckySpin spin) {
        return spin.selectedSector;
    }

    public static ImageView getWheelImage(LuckySpin spin) {
        return spin.wheelImage;
    }

    public static void callUpdateTimerDisplay(LuckySpin spin) {
        spin.updateTimerDisplay();
    }

    public static void callResetTimerAndSpins(LuckySpin spin) {
        spin.resetTimerAndSpins();
    }

    public static void callStartCountdown(LuckySpin spin) {
        spin.startCountdown();
    }

    public static Button getExitButton(LuckySpin spin) {
        return spin.exitButton;
    }

    public static TextView getSpinLeftText(LuckySpin spin) {
        return spin.spinLeftText;
    }

    public static int getBonusTotal(LuckySpin spin) {
        return spin.bonusTotal;
    }

    public static int getBonusSpins(LuckySpin spin) {
        return spin.bonusSpins;
    }

    public static TextView getTotalSpinText(LuckySpin spin) {
        return spin.totalSpinText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(this);
        new StartAppAd(this);

        appContext = getApplicationContext();
        new PreferenceStore(appContext);
        // PreferenceStore.prefs and editor are static, and MainActivity points them at another
        // file, so this must run before this screen reads or writes "left" through them.
        PreferenceStore.prefs = getSharedPreferences(WithdrawQueries.luckySpinName, PreferenceStore.mode);
        PreferenceStore.editor = PreferenceStore.prefs.edit();

        choicesGroup = findViewById(R.id.group_choices);
        spinNowLayout = findViewById(R.id.spin_now);
        wheelImage = findViewById(R.id.wheel);
        spinLeftText = findViewById(R.id.spin_left);
        totalSpinText = findViewById(R.id.total_spin);



        // Online or not: onStart writes the countdown to timerText while the lucky flag is set.
        setupTimerDialog();
        if (WithdrawQueries.isNetworkAvailable(this)) {
            WithdrawQueries.showBalance(rewarder, totalSpinText);
            if (DailyFlags.getFlag(getApplicationContext(), DailyFlags.flagName, false)) {
                // Building the dialog again replaces timerDialog, timerText and exitButton, so the
                // exit listener below goes on the dialog actually shown.
                setupTimerDialog();
                timerDialog.show();
                exitButton.setOnClickListener(new TimerExitListener(this));
            }
            choicesGroup.setOnCheckedChangeListener(new ChoiceChangeListener(this));


            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            String currentDateString = dateFormat.format(date);

            String storedDate = PreferenceStore.prefs.getString("date", "Aa");

            // A first run ("Aa") and a new day both store today and refill the allowance to 15; on
            // the same day the stored count stands.
            if (storedDate == "Aa") {
                PreferenceStore.editor.putString("date", currentDateString);
                PreferenceStore.editor.putInt("left", 15);
                spinLeftText.setText("15"); // 15 lucky spins per day
                PreferenceStore.editor.commit();
            }
            if (!storedDate.equals(currentDateString)) {
                PreferenceStore.editor.putString("date", currentDateString);
                PreferenceStore.editor.putInt("left", 15);
                spinLeftText.setText("15");
                PreferenceStore.editor.commit();


            }
            // Reads back the count, whether just refilled or left over from earlier today, with 0
            // if none is stored.
            spinsLeft = PreferenceStore.prefs.getInt("left", 0);
            spinLeftText.setText("" + spinsLeft);


            spinNowLayout.setOnClickListener(new SpinNowListener(this));
        } else {
            // Offline, none of the spin listeners are attached and only the retry button works.
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogLayout = layoutInflater.inflate(R.layout.dialog_no_internet, null, false);
            Dialog noInternetDialog = new Dialog(LuckySpin.this);
            noInternetDialog.setContentView(dialogLayout);
            noInternetDialog.setCancelable(false);
            refreshButton = dialogLayout.findViewById(R.id.refreshButton);
            refreshButton.setOnClickListener(new LuckySpinRetryListener(this, noInternetDialog));
            noInternetDialog.show();

        }


    }

    @Override
    public void onStart() {
        super.onStart();

        // The defaults, a full 6-hour cooldown that is not running, apply on a first launch.
        SharedPreferences locPrefs = getSharedPreferences("luckyspintimer", Context.MODE_PRIVATE);
        timeLeftMillis = locPrefs.getLong("millisLeft1", 21600000);
        timerRunning = locPrefs.getBoolean("timerRunning1", false);



        // With timerRunning false and timeLeftMillis below 21600000, resetTimerAndSpins refills
        // the spins and clears the flag right here, before the running case is checked.
        updateTimerDisplay();
        resetTimerAndSpins();

        if (timerRunning) {
            endTime = locPrefs.getLong("endTime1", 0);
            // Time spent while stopped counts: for example, 21600000 left at onStop and 3600000 ms
            // away leaves 18000000.
            timeLeftMillis = endTime - System.currentTimeMillis();


            // Expired while away: clamp to 0 and stop. With 0 below 21600000, the reset refills 15
            // spins, clears the flag and restores the full time.
            if (timeLeftMillis < 0) {
                timeLeftMillis = 0;
                timerRunning = false;
                updateTimerDisplay();
                resetTimerAndSpins();
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        SharedPreferences locPrefs = getSharedPreferences("luckyspintimer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = locPrefs.edit();
        editor.putLong("millisLeft1", timeLeftMillis);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply saves in the background, but the in-memory values change at once, so the next
        // onStart sees them.
        editor.apply();

        // Cancelling stops ticks while away; onStart restarts the countdown from endTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * While the countdown runs, this only refreshes the display. Otherwise any timeLeftMillis
     * below the full 21600000, including 0, counts as a finished cooldown: "left" goes back to 15,
     * the DailyFlags flag is cleared and the time returns to full. At exactly 21600000 with no
     * countdown, nothing changes.
     */
    public final void resetTimerAndSpins() {

        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerDisplay();
        } else if (timeLeftMillis < 21600000) {
            PreferenceStore.editor.putInt("left", 15);
            PreferenceStore.editor.commit();
            spinsLeft = PreferenceStore.prefs.getInt("left", 0);
            spinLeftText.setText("15");
            DailyFlags.setFlag(getApplicationContext(), DailyFlags.flagName, false);
            timeLeftMillis = 21600000;
            updateTimerDisplay();


        }

    }

    /**
     * Builds the non-cancelable cooldown dialog with an animated image loaded by Glide, and stores
     * its timer text and exit button; the dialog is not shown here.
     */
    public void setupTimerDialog() {
        timerDialog = new Dialog(this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);

        ImageView gifImageView = timerDialog.findViewById(R.id.gifImageview);
        Glide.with(this).load(R.drawable.timer).into(gifImageView);
        timerText = timerDialog.findViewById(R.id.txt_timer);
        exitButton = timerDialog.findViewById(R.id.exit);

    }

    /**
     * Sets endTime from the current remaining time and starts a LuckySpinCountDownTimer with 1000
     * ms ticks. timerRunning is set before resetTimerAndSpins, so that call only refreshes the
     * display and does not refill the spins.
     */
    public final void startCountdown() {
        endTime = System.currentTimeMillis() + timeLeftMillis;
        countDownTimer = new LuckySpinCountDownTimer(this, timeLeftMillis, 1000);
        countDownTimer.start();
        timerRunning = true;
        resetTimerAndSpins();
    }


    /**
     * Splits timeLeftMillis into hours below 24, minutes and seconds. For example, 3725000 ms
     * gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as "01:02:05"; 21600000 shows
     * "06:00:00". The text reaches timerText only while the DailyFlags flag is set.
     */
    public final void updateTimerDisplay() {

        int hours = (int) TimeUnit.MILLISECONDS.toHours(timeLeftMillis) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(timeLeftMillis));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeLeftMillis) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftMillis));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftMillis));
        formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        if (DailyFlags.getFlag(getApplicationContext(), DailyFlags.flagName, false)) {
            timerText.setText(formattedTime);
        }
    }

    /**
     * Stores the value and returns it, like the other static setters here.
     */
    public static int setSelectedSector(LuckySpin spin, int selectedSector) {
        spin.selectedSector = selectedSector;
        return selectedSector;
    }

    public static int setBonusTotal(LuckySpin spin, int value) {
        spin.bonusTotal = value;
        return value;
    }

    public static int setBonusSpins(LuckySpin spin, int value) {
        spin.bonusSpins = value;
        return value;
    }

    /**
     * Static bridge so other classes can use getSectorLabel.
     */
    public static String sectorLabelOf(LuckySpin spin, int degree) {
        return spin.getSectorLabel(degree);
    }

    // Each of the 19 sectors spans two half-widths of 9.473684 degrees (360 / 19).
    public final String getSectorLabel(int degree) {
        int index = 0;
        String label = null;
        do {
            int doubled = index * 2;
            float angle = degree;
            // Sector index covers degrees from (2·index+1)·9.473684 up to (2·index+3)·9.473684.
            // For example, 100 falls in index 4 (85.26 to 104.21) and gives "50", and the last
            // index ends at 369.47. A degree below 9.473684 matches no range, so the loop runs out
            // and null is returned.
            if (angle >= (doubled + 1) * 9.473684F && angle < (doubled + 3) * 9.473684F) {
                label = sectorLabels[index];
            }
            index++;
        } while (label == null && index < sectorLabels.length);
        return label;
    }
}
