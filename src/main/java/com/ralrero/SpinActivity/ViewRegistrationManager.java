/*
 * Tracks views for a listener dispatcher: registerView gives each view one ViewObserver,
 * subscribes this manager to it and sets its timer interval, and unregisterView removes that
 * subscription and the map entry. Observer events reach onViewEvent and are passed on to the
 * registered listeners as a ViewEventDispatch. All three methods synchronize on this manager,
 * which guards viewStates.
 */
package com.ralrero.SpinActivity;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ViewRegistrationManager extends ListenerDispatcher<ViewEventListener> implements ViewEventListener {
    public final Context context;
    public final TrackingConfig config;
    /**
     * Weak keys let an entry go once nothing else holds its view.
     */
    public Map<View, ViewObserver> viewStates = new WeakHashMap<>(1);

    public ViewRegistrationManager(Context context, Set<ListenerEntry<ViewEventListener>> listeners, TrackingConfig config) {
        super(listeners);
        this.context = context;
        this.config = config;
    }

    @Override
    public final synchronized void onViewEvent(ViewEvent event) {
        this.dispatch(new ViewEventDispatch(event));
    }

    public final synchronized void unregisterView(View view) {
        if (this.viewStates.containsKey(view)) {
            ViewObserver viewState = this.viewStates.get(view);
            viewState.listeners.remove(this);
            this.viewStates.remove(view);
        }
    }

    public final synchronized void registerView(View view) {
        ViewObserver viewState = this.viewStates.get(view);
        if (viewState == null) {
            viewState = new ViewObserver(this.context, view);
            viewState.listeners.add(this);
            viewState.setMode(3);
            viewStates.put(view, viewState);
        }
        // A configured interval is used only when both the config and the flag allow it
        if (this.config != null && this.config.intervalOverrideAllowed) {
            if (ServiceLocator.instance.flagStore.get(Flags.intervalOverrideEnabled)) {
                long thresholdInMs = ServiceLocator.instance.flagStore.get(Flags.intervalOverride);
                viewState.timer.setInterval(thresholdInMs);
                return;
            }
        }
        // Reached when config is null, the override is not allowed, or the flag is off;
        // registering an already tracked view again resets its interval here too.
        viewState.timer.setInterval(ViewObserver.defaultInterval);
    }
}
