package com.ralrero.SpinActivity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.ralrero.spinandscratch.LuckySpin;

/**
 * The lucky spin's "Spin Now": with the lucky flag set it shows the countdown dialog; with no
 * number picked it shows an error; otherwise it uses one spin and turns the wheel for 3.5 s as
 * SpinActivity.spin does. At the end, landing on the picked number pays that number as coins
 * ("Lucky Spin") and any other number pays nothing; after the last spin the flag is set and the
 * six-hour countdown starts.
 */
public class SpinNowListener implements View.OnClickListener, Animation.AnimationListener {
    public final LuckySpin spin;
    public View spinView;
    public int fromAngle = 0;
    public int toAngle = 0;

    public SpinNowListener(LuckySpin spin) {
        this.spin = spin;
    }

    @Override
    public void onClick(View view) {
        if (DailyFlags.getFlag(spin.getApplicationContext(), DailyFlags.flagName, false)) {
            LuckySpin.getTimerDialog(spin).show();
            LuckySpin.getExitButton(spin).setOnClickListener(new TimerExitListener(spin));
        } else if (LuckySpin.getSelectedSector(spin) == 0) {
            ToastHelper.makeText(spin, "Pick a number first", Toast.LENGTH_SHORT, ToastHelper.ERROR).show();
        } else if (LuckySpin.spinsLeft != 0) {
            LuckySpin.spinsLeft -= 1;
            PreferenceStore.editor.putInt("left", LuckySpin.spinsLeft);
            PreferenceStore.editor.commit();
            LuckySpin.getSpinLeftText(spin).setText("" + LuckySpin.spinsLeft);

            // The wheel goes on from where it stopped and turns nearly ten times (3500..3859).
            fromAngle = toAngle % 360;
            toAngle = LuckySpin.random.nextInt(360) + 3500;
            RotateAnimation rotateAnimation = new RotateAnimation(fromAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(3500);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setAnimationListener(this);

            spinView = view;
            LuckySpin.getWheelImage(spin).startAnimation(rotateAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        spinView.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        spinView.setEnabled(true);

        int landed = Integer.parseInt(LuckySpin.sectorLabelOf(spin, SpinAnimationListener.pointerAngle(toAngle)));

        if (landed == LuckySpin.getSelectedSector(spin)) {
            spin.rewarder.addTransaction("Lucky Spin", landed);
            ToastHelper.makeText(spin, "You won " + landed + " coins", Toast.LENGTH_SHORT, ToastHelper.SUCCESS).show();
            WithdrawQueries.showBalance(spin.rewarder, LuckySpin.getTotalSpinText(spin));
        } else {
            ToastHelper.makeText(spin, "Landed on " + landed + ", no coins this time", Toast.LENGTH_SHORT, ToastHelper.ERROR).show();
        }

        if (LuckySpin.spinsLeft == 0) {
            DailyFlags.setFlag(spin.getApplicationContext(), DailyFlags.flagName, true);
            LuckySpin.callStartCountdown(spin);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
