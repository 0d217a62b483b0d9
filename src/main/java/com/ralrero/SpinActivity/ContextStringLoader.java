package com.ralrero.SpinActivity;

import android.content.Context;

/**
 * Loads by name for a Context; LoadCallback declares no methods.
 */
public interface ContextStringLoader {
    interface LoadCallback  {
    }

    void load(Context context, String name, LoadCallback callback);
}
