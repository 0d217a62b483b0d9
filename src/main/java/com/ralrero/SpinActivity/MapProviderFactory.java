/*
 * Dagger factory that builds a new EventHandlerRegistry on every get(), taking the processing
 * context and the event-key-to-handler map from their providers at call time rather than at
 * construction.
 */
package com.ralrero.SpinActivity;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MapProviderFactory implements Factory<Object> {
    public final Provider<ProcessingContext> contextProvider;
    public final Provider<Map<EventKey, EventHandler>> mapProvider;

    public MapProviderFactory(Provider<ProcessingContext> contextProvider, Provider<Map<EventKey, EventHandler>> mapProvider) {
        this.contextProvider = contextProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        return new EventHandlerRegistry(contextProvider.get(), mapProvider.get());
    }

}
