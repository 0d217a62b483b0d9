package com.ralrero.SpinActivity;

/**
 * Keeps whether a sync runs; finish() marks it over.
 */
public final class SyncCoordinator {
    public static volatile boolean running;

    public interface Callback {
        void onFinished();
    }

    public static void finish() {
        running = false;
    }
}
