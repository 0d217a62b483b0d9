/*
 * Records clicked message ids in a synchronized set and writes request outcomes to the Android
 * log, successes at debug level and failures at warning level with their status code.
 */
package com.ralrero.SpinActivity;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the messages clicked and logs how their requests went.
 */
public class MessageController {
    public static final String TAG = "MessageController";

    /**
     * The synchronized wrapper guards single adds and lookups; a repeated id is stored only once.
     */
    public final Set<String> clickedIds = Collections.synchronizedSet(new HashSet<String>());

    public static Set<String> getClickedIds(MessageController controller) {
        return controller.clickedIds;
    }

    public static void logSuccess(String request, String response) {
        Log.d(TAG, request + " succeeded: " + response);
    }

    public static void logFailure(String request, int statusCode, String response) {
        Log.w(TAG, request + " failed with status " + statusCode + ": " + response);
    }
}
