package com.ralrero.SpinActivity;

import android.content.Context;

public final class ComponentFactory implements InstanceFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ComponentConfig> configProvider;
    public final ValueProvider<ComponentHelper> helperProvider;
    public final ValueProvider<ComponentState> stateProvider;
    public final ValueProvider<Integer> intProvider;

    public ComponentFactory(
            ValueProvider<Context> contextProvider,
            ValueProvider<ComponentConfig> configProvider,
            ValueProvider<ComponentHelper> helperProvider,
            ValueProvider<ComponentState> stateProvider,
            ValueProvider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
        this.intProvider = intProvider;
    }

    /**
     * Builds a new Component on every call, with no caching. The providers are called in
     * constructor order. A null from intProvider throws NullPointerException when unboxed.
     */
    @Override
    public final Object get() {
        return new Component(
                contextProvider.get(),
                configProvider.get(),
                helperProvider.get(),
                stateProvider.get(),
                intProvider.get());
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same providers.
     */
    public static ComponentFactory create(ValueProvider<Context> contextProvider, ValueProvider<ComponentConfig> configProvider, ValueProvider<ComponentHelper> helperProvider, ValueProvider<ComponentState> stateProvider, ValueProvider<Integer> intProvider) {
        return new ComponentFactory(contextProvider, configProvider, helperProvider, stateProvider, intProvider);
    }
}
