package com.ralrero.SpinActivity;

/**
 * The flags read from ServiceLocator.instance.flagStore, each with its default value.
 */
public final class Flags {
    public static final Flag<Boolean> intervalOverrideEnabled = new Flag<>(Boolean.FALSE);
    public static final Flag<Long> intervalOverride = new Flag<>(ViewObserver.defaultInterval);

    public static final class Flag<T> {
        public final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
