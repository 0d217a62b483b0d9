package com.ralrero.SpinActivity;

/**
 * Turns a value into a pending result.
 */
public interface ResultTransform {
    PendingResult apply(Object value);
}
