package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class ReloadCallback implements RetryListener {

    final HomePageFragment fragment;

    ReloadCallback(HomePageFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Reloads fragment.url into the same WebView.
     */
    @Override
    public void onRetry() {

        fragment.webView.loadUrl(fragment.url);
    }
}
