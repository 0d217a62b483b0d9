package com.ralrero.SpinActivity;

import java.util.Map;

/**
 * The event handlers by key, with the context they work in.
 */
public final class EventHandlerRegistry {
    public final ProcessingContext context;
    public final Map<EventKey, EventHandler> handlers;

    public EventHandlerRegistry(ProcessingContext context, Map<EventKey, EventHandler> handlers) {
        this.context = context;
        this.handlers = handlers;
    }
}
