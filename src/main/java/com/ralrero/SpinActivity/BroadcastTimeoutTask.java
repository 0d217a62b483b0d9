package com.ralrero.SpinActivity;

import android.content.Intent;

/**
 * Runs when the broadcast's time is up and finishes its pending result.
 */
public final class BroadcastTimeoutTask implements Runnable {
    public final BroadcastTimeout timeout;
    public final Intent intent;

    public BroadcastTimeoutTask(BroadcastTimeout timeout, Intent intent) {
        this.timeout = timeout;
        this.intent = intent;
    }

    @Override
    public void run() {
        timeout.finish();
    }
}
