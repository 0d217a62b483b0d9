package com.ralrero.SpinActivity;

import android.widget.Checkable;

/**
 * A {@link Checkable} that accepts a {@link CheckedChangeListener}.
 */
public interface OnCheckedChangeCheckable  extends Checkable {
    /**
     * @param listener The listener to subscribe to changes in checked state.
     */
    void setOnCheckedChangeListener(CheckedChangeListener listener);
}
