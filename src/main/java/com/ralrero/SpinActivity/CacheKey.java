package com.ralrero.SpinActivity;

/**
 * The key a KeyedClient's cached data is kept under.
 */
public class CacheKey {
}
