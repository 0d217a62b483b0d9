package com.ralrero.SpinActivity;

/**
 * The client a KeyedClient wraps.
 */
public class ClientHandle {
}
