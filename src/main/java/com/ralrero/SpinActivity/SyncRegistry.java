package com.ralrero.SpinActivity;

/**
 * The types a sync reports through: its listeners, their type and the failure a sync ends with.
 */
public final class SyncRegistry {

    public enum Type {
        SYNC_SERVICE
    }

    public interface Listener {
        // Failure is null when the sync succeeded.
        void onSyncComplete(Failure failure);

        Type getType();
    }

    public static class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }
}
