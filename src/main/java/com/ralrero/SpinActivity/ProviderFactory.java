package com.ralrero.SpinActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that produces a new ConfiguredClient on each get(), using the ServiceClient and
 * TrackingConfig its providers supply at call time.
 */
public final class ProviderFactory implements Factory<Object> {

    public final Provider<ServiceClient> clientProvider;
    public final Provider<TrackingConfig> configProvider;

    public ProviderFactory(Provider<ServiceClient> clientProvider, Provider<TrackingConfig> configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    /**
     * Equivalent to the constructor; each call returns a new factory.
     */
    public static ProviderFactory create(Provider<ServiceClient> clientProvider, Provider<TrackingConfig> configProvider) {
        return new ProviderFactory(clientProvider, configProvider);
    }

    @Override
    public final Object get() {
        return new ConfiguredClient(this.clientProvider.get(), this.configProvider.get());
    }

}
