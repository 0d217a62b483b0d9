package com.ralrero.SpinActivity;

public final class ProviderFactory implements DependencyFactory {

    public final DependencySource<ServiceClient> clientProvider;
    public final DependencySource<TrackingConfig> configProvider;

    public ProviderFactory(DependencySource<ServiceClient> clientProvider, DependencySource<TrackingConfig> configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static ProviderFactory create(DependencySource<ServiceClient> clientProvider, DependencySource<TrackingConfig> configProvider) {
        return new ProviderFactory(clientProvider, configProvider);
    }

    /**
     * Reads both providers on every call and returns a new ConfiguredClient each time; nothing is
     * cached here.
     */
    @Override
    public final Object get() {
        return new ConfiguredClient(this.clientProvider.get(), this.configProvider.get());
    }

}
