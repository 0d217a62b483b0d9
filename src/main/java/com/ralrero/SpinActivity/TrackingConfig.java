package com.ralrero.SpinActivity;

/**
 * Tracking settings: whether the view check interval may be set by a flag.
 */
public class TrackingConfig {
    public boolean intervalOverrideAllowed;
}
