package com.ralrero.SpinActivity;

/**
 * Fires a PausableScheduler's trigger: calls each of its listeners. The second constructor argument
 * (null where the scheduler makes the task) carries nothing.
 */
public final class TriggerTask implements Runnable {
    public final PausableScheduler scheduler;

    public TriggerTask(PausableScheduler scheduler, Object unused) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        for (TriggerListener listener : scheduler.listeners) {
            listener.onTrigger();
        }
    }
}
