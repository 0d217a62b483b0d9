package com.ralrero.SpinActivity;

import java.util.Map;

/**
 * Builds a new EventHandlerRegistry from both providers on every get call; nothing is cached.
 */
public final class MapProviderFactory implements DependencyFactory {
    public final DependencySource<ProcessingContext> contextProvider;
    public final DependencySource<Map<EventKey, EventHandler>> mapProvider;

    public MapProviderFactory(DependencySource<ProcessingContext> contextProvider, DependencySource<Map<EventKey, EventHandler>> mapProvider) {
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        return new EventHandlerRegistry(contextProvider.get(), mapProvider.get());
    }

}
