/*
 * Runs a trigger task after a delay that can be shortened, paused and resumed. schedule replaces
 * any unfinished task and records an absolute deadline. delay only moves that deadline earlier.
 * onPause cancels the task and keeps the time left, which onResume reschedules. State is guarded
 * by the instance lock, and the synchronized methods reenter it through schedule.
 */
package com.ralrero.SpinActivity;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler extends ListenerHolder<TriggerListener> {
    public final ScheduledExecutorService executor;
    public final TimeSource clock;

    public long deadlineMillis = -1L;
    public ScheduledFuture<?> pendingTask;

    public boolean paused = false;
    public long remainingMillis = -1L;

    public PausableScheduler(ScheduledExecutorService executor, TimeSource clock) {
        super(Collections.emptySet());
        this.executor = executor;
        this.clock = clock;
    }

    public final synchronized void runImmediately() {
        // Clearing the flag stops a later onResume from also rescheduling an old remainder.
        paused = false;
        schedule(0L);
    }

    public final void scheduleDefault() {
        schedule(ScheduleConfig.defaultDelayMillis);
    }

    /**
     * A delay of 0 triggers at once.
     */
    public final void schedule(long delayMillis) {
        synchronized (this) {
            // Try to cancel any existing scheduled task that has not triggered yet.
            if (pendingTask != null && !pendingTask.isDone()) {
                pendingTask.cancel(/* interruptIfRunning */ true);
            }

            // The deadline is absolute: now 1000 with delay 500 gives 1500, the value that delay
            // and onPause compare against.
            deadlineMillis = clock.currentMillis() + delayMillis;
            pendingTask = executor.schedule(new TriggerTask(this, null), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public final void delay(int interval) {
        synchronized (this) {
            if (interval <= 0) {
                return;
            }

            // The interval arrives in seconds, so 3 becomes 3000 ms.
            long delayMillis = TimeUnit.SECONDS.toMillis(interval);

            // While paused nothing is rescheduled: 8000 ms remaining with interval 5 becomes 5000,
            // and -1 stays -1.
            if (paused) {
                // While paused, a shorter delay only replaces a positive remaining delay.
                remainingMillis =
                        remainingMillis <= 0 || delayMillis >= remainingMillis
                                ? remainingMillis
                                : delayMillis;
            } else if (clock.currentMillis() > deadlineMillis
                    || deadlineMillis - clock.currentMillis() > delayMillis) {
                // Reached when the deadline has passed, including the initial -1, or lies further
                // out than the new delay. With 10000 ms left, interval 3 reschedules at 3000 ms,
                // but with 2000 ms left the deadline is kept.
                schedule(delayMillis);
            }
        }
    }

    public final void onPause() {
        synchronized (this) {
            if (!paused) {
                // Remember how long the cancelled task still had to wait.
                if (pendingTask == null || pendingTask.isCancelled()) {
                    remainingMillis = -1;
                } else {
                    pendingTask.cancel(/* interruptIfRunning */ true);
                    // This is zero or negative if the task already ran, and then onResume does not
                    // reschedule.
                    remainingMillis = deadlineMillis - clock.currentMillis();
                }
                paused = true;
            }
        }
    }

    public final synchronized void onResume() {
        if (paused) {
            // Only a task that onPause cancelled with time still left is restarted, for the stored
            // remainder.
            if (remainingMillis > 0 && pendingTask.isCancelled()) {
                schedule(remainingMillis);
            }
            paused = false;
        }
    }
}
