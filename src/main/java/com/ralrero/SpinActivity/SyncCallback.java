/*
 * Handles the end of a sync-service operation. It reports any failure, re-enables both panels,
 * finishes the coordinator and then notifies the wrapped callback, in that order.
 */
package com.ralrero.SpinActivity;

public class SyncCallback implements SyncRegistry.Listener {
    public final SyncCoordinator.Callback callback;

    public SyncCallback(SyncCoordinator.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSyncComplete(SyncRegistry.Failure e) {
        if (e != null) {
            ToastHelper.showFailure(e);
        }
        // Runs whether or not a failure occurred, so the panels are re-enabled after success too.
        ToastHelper.primaryPanel().setEnabled(true);
        ToastHelper.secondaryPanel().setEnabled(true);
        SyncCoordinator.finish();
        callback.onFinished();
    }

    @Override
    public SyncRegistry.Type getType() {
        return SyncRegistry.Type.SYNC_SERVICE;
    }
}
