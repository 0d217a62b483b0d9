package com.ralrero.SpinActivity;

/**
 * Told about events on a watched view.
 */
public interface ViewEventListener {
    void onViewEvent(ViewEvent event);
}
