package com.ralrero.SpinActivity;

/**
 * Hands one view event to each listener it is delivered to.
 */
public final class ViewEventDispatch implements ListenerDispatcher.Delivery<ViewEventListener> {
    public final ViewEvent event;

    public ViewEventDispatch(ViewEvent event) {
        this.event = event;
    }

    @Override
    public void deliverTo(ViewEventListener listener) {
        listener.onViewEvent(event);
    }
}
