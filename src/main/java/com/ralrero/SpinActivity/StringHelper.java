package com.ralrero.SpinActivity;

public class StringHelper {

    /**
     * Starts a builder with the given text, for callers that append to it.
     */
    public static StringBuilder wrap(String text) {
        return new StringBuilder(text);
    }
}
