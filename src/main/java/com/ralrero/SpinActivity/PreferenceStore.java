package com.ralrero.SpinActivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrero.spinandscratch.MyApplication;

import java.util.Set;

/**
 * Preferences shared by the screens through static fields. Each screen points prefs at its own
 * file; the constructor opens the common preference_data file.
 */
public class PreferenceStore {
    public static final int mode = Context.MODE_PRIVATE;
    public static final String dateKey = "date";
    public static final String leftKey = "left";
    public static final String stageKey = "stage";
    public static final String defaultStore = "default_store";

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(WithdrawQueries.preferenceDataName, mode);
        prefsEditor = prefs.edit();
    }

    /**
     * Writes the value by its type into the named preferences file of the app.
     */
    @SuppressWarnings("unchecked")
    public static void save(String store, String key, Object value) {
        SharedPreferences.Editor storeEditor = MyApplication.getInstance().getSharedPreferences(store, mode).edit();
        if (value instanceof String) {
            storeEditor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            storeEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            storeEditor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            storeEditor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            storeEditor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            storeEditor.putStringSet(key, (Set<String>) value);
        } else if (value == null) {
            storeEditor.remove(key);
        }
        storeEditor.commit();
    }
}
