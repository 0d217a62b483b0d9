package com.ralrero.SpinActivity;

import com.ralrero.spinandscratch.SpinActivity;

/**
 * Exit button of the countdown dialog that covers the spin screen when it opens: closes the
 * dialog and leaves the screen.
 */
public class SpinTimerDialogClickListener extends SpinTimerExitListener {

    public SpinTimerDialogClickListener(SpinActivity activity) {
        super(activity);
    }
}
