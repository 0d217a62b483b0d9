package com.ralrero.SpinActivity;

/**
 * Receives the outcome of one request.
 */
public abstract class ResponseHandler {

    public abstract void onSuccess(String response);

    public abstract void onFailure(int statusCode, String response, Throwable throwable);
}
