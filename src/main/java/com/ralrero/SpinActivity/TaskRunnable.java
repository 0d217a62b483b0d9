/*
 * Dispatches its stored sync task through the shared notification helper's dispatcher when run.
 */
package com.ralrero.SpinActivity;

public class TaskRunnable implements Runnable {

    public final SyncTask task;

    public TaskRunnable(TaskScheduler service, SyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        NotificationHelper.instance.dispatcher.dispatch(task);
    }
}
