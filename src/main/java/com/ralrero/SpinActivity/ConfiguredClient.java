package com.ralrero.SpinActivity;

/**
 * A service client with its tracking settings.
 */
public final class ConfiguredClient {
    public final ServiceClient client;
    public final TrackingConfig config;

    public ConfiguredClient(ServiceClient client, TrackingConfig config) {
        this.client = client;
        this.config = config;
    }
}
