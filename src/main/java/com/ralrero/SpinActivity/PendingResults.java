package com.ralrero.SpinActivity;

/**
 * Ready-made pending results.
 */
public final class PendingResults {

    /**
     * A result that has failed with the given error.
     */
    public static final class Failed<T> implements PendingResult {
        public final AdLoadError error;

        public Failed(AdLoadError error) {
            this.error = error;
        }
    }
}
