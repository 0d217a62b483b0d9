package com.ralrero.SpinActivity;

/**
 * Called when a PausableScheduler's trigger fires.
 */
public interface TriggerListener {
    void onTrigger();
}
