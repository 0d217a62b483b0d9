package com.ralrero.SpinActivity;

import android.content.Context;
import android.view.View;

import java.util.Collections;

/**
 * Watches one view for its listeners, in a mode and at an interval that its timer keeps.
 */
public class ViewObserver extends ListenerHolder<ViewEventListener> {
    public static final long defaultInterval = 200L;

    public final Context context;
    public final View view;
    public final IntervalTimer timer = new IntervalTimer();
    public int mode;

    public ViewObserver(Context context, View view) {
        super(Collections.<ViewEventListener>emptySet());
        this.context = context;
        this.view = view;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * How often the view is checked, in milliseconds.
     */
    public static class IntervalTimer {
        public long interval = defaultInterval;

        public void setInterval(long interval) {
            this.interval = interval;
        }
    }
}
