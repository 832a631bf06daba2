/*
 * Error-view retry for HomePageFragment, wired as a RetryListener.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class HomePageRetryListener implements RetryListener {

    final HomePageFragment fragment;

    HomePageRetryListener(HomePageFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Reloads fragment.url into the same WebView.
     */
    @Override
    public void onRetry() {

        // fragment.url is read when retry happens, not when the listener was built, so a later
        // change to it is picked up.
        fragment.webView.loadUrl(fragment.url);
    }
}
