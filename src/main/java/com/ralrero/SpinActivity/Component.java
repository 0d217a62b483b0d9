/*
 * Bundles a context, three component parts and an int into one immutable object; every field is
 * final and set once by the constructor.
 */
package com.ralrero.SpinActivity;

import android.content.Context;

/**
 * The parts ComponentFactory builds a component from.
 */
public final class Component {
    public final Context context;
    public final ComponentConfig config;
    public final ComponentHelper helper;
    public final ComponentState state;
    public final int value;

    /**
     * Stores each argument as given, without checks, so a null part is kept as null.
     */
    public Component(Context context, ComponentConfig config, ComponentHelper helper, ComponentState state, int value) {
        this.context = context;
        this.config = config;
        this.helper = helper;
        this.state = state;
        this.value = value;
    }
}
