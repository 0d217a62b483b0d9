/*
 * Holds a receiver's pending result and, at construction, schedules a BroadcastTimeoutTask on the
 * given executor; finish() completes that result and cancels the scheduled task.
 */
package com.ralrero.SpinActivity;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes a pending broadcast after {@value #TIMEOUT_IN_MS} ms unless {@link #finish()} runs first.
 */
public final class BroadcastTimeout {

    private final static int TIMEOUT_IN_MS = 9000;
    public final ScheduledFuture<?> timeoutTask;
    /**
     * Read and written only inside the synchronized finish(), so a second call returns early and
     * the pending result is finished at most once through this method.
     */
    public boolean finished = false;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BroadcastTimeout(final Intent intent, final BroadcastReceiver.PendingResult pendingResult, final ScheduledExecutorService executor) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutTask = executor.schedule(new BroadcastTimeoutTask(this, intent), TIMEOUT_IN_MS, TimeUnit.MILLISECONDS);
    }

    public final synchronized void finish() {
        if (this.finished) {
            return;
        }
        this.pendingResult.finish();
        // cancel(false) does not interrupt a timeout task that is already running.
        this.timeoutTask.cancel(false);
        this.finished = true;
    }

}
