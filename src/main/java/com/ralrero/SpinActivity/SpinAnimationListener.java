package com.ralrero.SpinActivity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.ralrero.spinandscratch.SpinActivity;

/**
 * Watches one turn of the wheel. The spin button is disabled while the wheel turns. At the end the
 * label under the pointer is paid as coins ("Spin") and the balance refreshed; with no spin left,
 * the "more" image offers an extra spin below stage 5, and at stage 5 the spin flag is set and
 * the six-hour countdown starts.
 */
public class SpinAnimationListener implements Animation.AnimationListener {
    public final SpinActivity activity;
    public final View spinButton;

    public SpinAnimationListener(SpinActivity activity, View spinButton) {
        this.activity = activity;
        this.spinButton = spinButton;
    }

    /**
     * The wheel turned clockwise by toAngle, so the point under the pointer sits at
     * 360 - toAngle % 360 (1..360). The wheel's labels are counted from 9.47 to 369.47: the last
     * slice ("00") spans 0°, so angles below 9.47 are counted one turn on.
     */
    public static int pointerAngle(int toAngle) {
        int angle = 360 - toAngle % 360;
        if (angle < 9.473684F) {
            angle += 360;
        }
        return angle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        spinButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        spinButton.setEnabled(true);

        int coins = Integer.parseInt(SpinActivity.getLabel(activity, pointerAngle(SpinActivity.getToAngle(activity))));

        activity.helper.addTransaction("Spin", coins);
        ToastHelper.makeText(activity, "You won " + coins + " coins", Toast.LENGTH_SHORT, ToastHelper.SUCCESS).show();
        WithdrawQueries.showBalance(activity.helper, activity.total_spin);

        if (SpinActivity.leftCount == 0) {
            if (PreferenceStore.prefs.getInt(PreferenceStore.stageKey, 0) < 5) {
                activity.moreImage.setVisibility(View.VISIBLE);
            } else {
                DailyFlags.setFlag(activity.getApplicationContext(), DailyFlags.spinFlagKey, true);
                SpinActivity.startTimer(activity);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
