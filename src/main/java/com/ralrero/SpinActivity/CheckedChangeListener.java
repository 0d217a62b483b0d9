package com.ralrero.SpinActivity;

/**
 * Listens to the checked state of an OnCheckedChangeCheckable.
 */
public interface CheckedChangeListener {
}
