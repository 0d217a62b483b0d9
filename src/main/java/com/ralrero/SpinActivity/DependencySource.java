package com.ralrero.SpinActivity;

/**
 * Supplies a dependency on request.
 */
public interface DependencySource<T> {
    T get();
}
