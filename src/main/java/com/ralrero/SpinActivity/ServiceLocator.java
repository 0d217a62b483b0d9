package com.ralrero.SpinActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared services; flagStore keeps the values the flags are set to.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final FlagStore flagStore = new FlagStore();

    public static final class FlagStore {
        public final Map<Flags.Flag<?>, Object> values = new ConcurrentHashMap<>();

        // The value the flag is set to, or its default.
        @SuppressWarnings("unchecked")
        public <T> T get(Flags.Flag<T> flag) {
            Object value = values.get(flag);
            return value != null ? (T) value : flag.defaultValue;
        }
    }
}
