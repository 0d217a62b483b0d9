package com.ralrero.SpinActivity;

import android.view.View;
import android.widget.Toast;

import com.cooltechworks.views.ScratchTextView;
import com.ralrero.spinandscratch.ScratchActivity;

/**
 * Pays out a scratched card: while scratches are left, one is used and stored, the card's number
 * is added as coins, the balance and the count are refreshed and the retry card is shown. With
 * none left, the scratch flag is set and the six-hour countdown starts.
 */
public class ScratchRevealListener implements ScratchTextView.IRevealListener {
    public final ScratchActivity activity;
    public final View rootView;

    public ScratchRevealListener(ScratchActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onRevealed(ScratchTextView tv) {
        if (ScratchActivity.leftCount != 0) {
            ScratchActivity.leftCount--;
            PreferenceStore.prefsEditor.putInt("left", ScratchActivity.leftCount);
            PreferenceStore.prefsEditor.commit();
            int coins = Integer.parseInt(tv.getText().toString());
            activity.helper.addTransaction("Scratch", coins);
            ToastHelper.makeText(rootView.getContext(), "You won " + coins + " coins", Toast.LENGTH_SHORT, ToastHelper.SUCCESS).show();
            WithdrawQueries.showBalance(activity.helper, ScratchActivity.getTotalSpinText(activity));
            ScratchActivity.getLeftText(activity).setText(String.valueOf(ScratchActivity.leftCount));
            ScratchActivity.getRetryCard(activity).setVisibility(View.VISIBLE);
        }
        if (ScratchActivity.leftCount == 0) {
            DailyFlags.setFlag(activity.getApplicationContext(), DailyFlags.scratchFlagKey, true);
            ScratchActivity.startTimer(activity);
        }
    }

    // The card pays only once it is revealed; the share scratched so far needs no action.
    @Override
    public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
    }
}
