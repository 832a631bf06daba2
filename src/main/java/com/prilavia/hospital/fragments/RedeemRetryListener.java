package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class RedeemRetryListener implements RetryListener {
    final RedeemFragment fragment;

    RedeemRetryListener(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // The header map from initData is not sent here, but url already carries the added query
        // parameters.
        fragment.webView.loadUrl(fragment.url);
    }
}
