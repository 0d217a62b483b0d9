package com.ralrero.SpinActivity;

/**
 * Something that happened to a watched view.
 */
public class ViewEvent {
}
