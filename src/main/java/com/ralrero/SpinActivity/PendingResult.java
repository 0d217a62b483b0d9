package com.ralrero.SpinActivity;

/**
 * The result of an ad request, which may still be on its way or may have failed.
 */
public interface PendingResult {
}
