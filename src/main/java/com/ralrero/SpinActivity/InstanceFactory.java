package com.ralrero.SpinActivity;

/**
 * Makes an object on request.
 */
public interface InstanceFactory {
    Object get();
}
