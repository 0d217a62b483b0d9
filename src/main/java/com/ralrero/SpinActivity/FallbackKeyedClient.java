package com.ralrero.SpinActivity;

/**
 * KeyedClient whose one-argument constructor passes a null cache key, while the two-argument form
 * forwards the given key.
 */
public final class FallbackKeyedClient extends KeyedClient {
    public FallbackKeyedClient(ClientHandle client) {
        super(client, null);
    }

    public FallbackKeyedClient(ClientHandle client, CacheKey cacheKeyField) {
        super(client, cacheKeyField);
    }

}
