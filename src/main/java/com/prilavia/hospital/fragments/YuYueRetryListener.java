/*
 * Retry restarts at page 1 before reloading, so a successful reply replaces the counselor list
 * rather than appending to it.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class YuYueRetryListener implements RetryListener {
    final YuYueIngFragment fragment;

    YuYueRetryListener(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
