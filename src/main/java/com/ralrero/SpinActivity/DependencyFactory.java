package com.ralrero.SpinActivity;

/**
 * Makes a dependency on request.
 */
public interface DependencyFactory {
    Object get();
}
