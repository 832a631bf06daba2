/*
 * Retry from the loading layout restarts paging at page 1, so the reply clears and refills the
 * expert list.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.views.RetryListener;

class ChatRetryListener implements RetryListener {
    final ChatFragment fragment;

    ChatRetryListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
