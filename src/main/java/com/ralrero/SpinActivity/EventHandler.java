package com.ralrero.SpinActivity;

/**
 * Handed to the objects that MapProviderFactory and ProviderFactory build.
 */
public class EventHandler {
}
