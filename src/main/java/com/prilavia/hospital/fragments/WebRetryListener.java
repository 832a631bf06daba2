package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class WebRetryListener implements RetryListener {
    final RedeemFragment fragment;

    WebRetryListener(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.webView.loadUrl(fragment.url);
    }
}
