/*
 * Response handler for an engagement request tied to one click record: on success it saves the
 * controller's clicked-id collection to the default preference store, and on failure it removes
 * this record's click id from that collection.
 */
package com.ralrero.SpinActivity;

public class ClickIdCallback extends ResponseHandler {
    public final MessageController helper;
    public final MessageAction clickRecord;

    public ClickIdCallback(MessageController helper, MessageAction clickRecord) {
        this.helper = helper;
        this.clickRecord = clickRecord;
    }

    @Override
    public void onSuccess(String response) {
        MessageController.logSuccess("engagement", response);

        // Persist the clicked ids
        PreferenceStore.save(PreferenceStore.defaultStore, "PREFS_OS_CLICKED_CLICK_IDS_IAMS", MessageController.getClickedIds(helper));
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        MessageController.logFailure("engagement", statusCode, response);

        // Drop the click id of the failed request
        MessageController.getClickedIds(helper).remove(clickRecord.clickId);
    }

}
