package com.ralrero.SpinActivity;

/**
 * A piece of work handed to a TaskScheduler.
 */
public interface SyncTask {
    void run();
}
