package com.ralrero.SpinActivity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrero.spinandscratch.MyApplication;

/**
 * Toasts that show their kind by colour: type 1 is a success (green), type 3 an error (red), any
 * other type plain grey. It also holds the views that the sync and scale callbacks act on.
 */
public class ToastHelper {
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;

    public static View scaledView;
    public static View primaryView;
    public static View secondaryView;

    public static Toast makeText(Context context, CharSequence text, int duration, int type) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(type == SUCCESS ? Color.parseColor("#388E3C")
                : type == ERROR ? Color.parseColor("#D61919") : Color.DKGRAY);
        toast.setView(view);
        return toast;
    }

    public static void show(Context context, String text, int duration, int type) {
        makeText(context, text, duration, type).show();
    }

    // Shows the failure's message as an error toast.
    public static void showFailure(SyncRegistry.Failure failure) {
        show(MyApplication.getInstance(), String.valueOf(failure.getMessage()), Toast.LENGTH_LONG, ERROR);
    }

    public static View primaryPanel() {
        return primaryView;
    }

    public static View secondaryPanel() {
        return secondaryView;
    }
}
