package com.prilavia.hospital.views;

/**
 * Called when the user taps the error view of a LoadingLayout.
 */
public interface RetryListener {
    void onRetry();
}
