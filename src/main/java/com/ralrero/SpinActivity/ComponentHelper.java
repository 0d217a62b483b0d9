package com.ralrero.SpinActivity;

/**
 * One of the parts a Component is built from.
 */
public class ComponentHelper {
}
