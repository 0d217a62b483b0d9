package com.ralrero.SpinActivity;

/**
 * One listener registered with a ListenerDispatcher.
 */
public final class ListenerEntry<T> {
    public final T listener;

    public ListenerEntry(T listener) {
        this.listener = listener;
    }
}
