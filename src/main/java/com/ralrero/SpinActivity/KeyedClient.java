package com.ralrero.SpinActivity;

/**
 * A client together with the key its cached data is kept under (null for none).
 */
public class KeyedClient {
    public final ClientHandle client;
    public final CacheKey cacheKey;

    public KeyedClient(ClientHandle client, CacheKey cacheKey) {
        this.client = client;
        this.cacheKey = cacheKey;
    }
}
