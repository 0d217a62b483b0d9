package com.ralrero.SpinActivity;

/**
 * Tells whether it knows an id.
 */
public interface IntChecker {
    boolean has(int id);
}
