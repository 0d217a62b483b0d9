/*
 * Dagger factory that builds a new Component from five injected providers. Each get call pulls a
 * value from every provider and constructs a fresh Component, so this factory caches nothing
 * between calls. Whether the pulled dependencies are shared instances depends on the providers
 * passed in, not on this class.
 */
package com.ralrero.SpinActivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<Object> {
    public final Provider<Context> contextProvider;
    public final Provider<ComponentConfig> configProvider;
    public final Provider<ComponentHelper> helperProvider;
    public final Provider<ComponentState> stateProvider;
    public final Provider<Integer> intProvider;

    public ComponentFactory(
            Provider<Context> contextProvider,
            Provider<ComponentConfig> configProvider,
            Provider<ComponentHelper> helperProvider,
            Provider<ComponentState> stateProvider,
            Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
        this.intProvider = intProvider;
    }

    @Override
    public final Object get() {
        // Provider values are passed in constructor order: context, config, helper, state, then
        // the integer, and must line up with Component's parameter order.
        return new Component(
                contextProvider.get(),
                configProvider.get(),
                helperProvider.get(),
                stateProvider.get(),
                intProvider.get());
    }

    public static ComponentFactory create(Provider<Context> contextProvider, Provider<ComponentConfig> configProvider, Provider<ComponentHelper> helperProvider, Provider<ComponentState> stateProvider, Provider<Integer> intProvider) {
        // Static creation method equivalent to calling the constructor with the same five
        // providers.
        return new ComponentFactory(contextProvider, configProvider, helperProvider, stateProvider, intProvider);
    }
}
