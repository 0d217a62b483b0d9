package com.ralrero.SpinActivity;

import java.util.Set;

/**
 * Delivers a call to each of its listeners.
 */
public class ListenerDispatcher<T> extends ListenerHolder<ListenerEntry<T>> {

    /**
     * The call to make on each listener.
     */
    public interface Delivery<T> {
        void deliverTo(T listener);
    }

    public ListenerDispatcher(Set<ListenerEntry<T>> listeners) {
        super(listeners);
    }

    public void dispatch(Delivery<T> delivery) {
        for (ListenerEntry<T> entry : listeners) {
            delivery.deliverTo(entry.listener);
        }
    }
}
