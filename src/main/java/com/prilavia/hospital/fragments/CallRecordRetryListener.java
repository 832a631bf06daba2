/*
 * On retry, resets paging to the first page before reloading, so the reload starts over rather
 * than continuing from the last page.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class CallRecordRetryListener implements RetryListener {
    final CallRecordFragment fragment;

    CallRecordRetryListener(CallRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
