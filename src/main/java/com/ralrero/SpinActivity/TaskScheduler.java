package com.ralrero.SpinActivity;

/**
 * Runs the tasks it is given, at once on the calling thread.
 */
public class TaskScheduler {

    public void dispatch(SyncTask task) {
        task.run();
    }
}
