package com.ralrero.SpinActivity;

import android.content.Context;

/**
 * Flags kept in one preferences file. A set flag means today's turns are used up and the six-hour
 * countdown runs.
 */
public class DailyFlags {
    public static final String fileName = "daily_flags";
    public static final String spinFlagKey = "spin_flag";
    public static final String scratchFlagKey = "scratch_flag";
    public static final String flagName = "lucky_spin_flag";

    public static boolean getFlag(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setFlag(Context context, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
