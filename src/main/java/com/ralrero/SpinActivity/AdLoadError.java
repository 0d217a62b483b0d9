package com.ralrero.SpinActivity;

/**
 * Why an ad could not be loaded: a message and a code.
 */
public class AdLoadError {
    public final String message;
    public final int code;

    public AdLoadError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
