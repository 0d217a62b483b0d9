package com.ralrero.SpinActivity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds a set of listeners, starting with the given ones; listeners may be added and removed at
 * any time.
 */
public class ListenerHolder<T> {
    public final Set<T> listeners;

    public ListenerHolder(Set<T> initial) {
        this.listeners = new CopyOnWriteArraySet<>(initial);
    }
}
