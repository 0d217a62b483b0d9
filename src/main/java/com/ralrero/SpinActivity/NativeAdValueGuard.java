/*
 * Lets a pending result go ahead only when a value from a native ad response is present.
 */
package com.ralrero.SpinActivity;

public final class NativeAdValueGuard implements ResultTransform {
    public final PendingResult source;

    public NativeAdValueGuard(PendingResult source) {
        this.source = source;
    }

    @Override
    public final PendingResult apply(Object value) {
        // Any non-null value passes the stored result through unchanged, while null yields an
        // already failed result carrying error code 0.
        if (value != null) {
            return source;
        }
        AdLoadError error = new AdLoadError("Retrieve required value in native ad response failed.", 0);
        return new PendingResults.Failed<>(error);
    }

}
