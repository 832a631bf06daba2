/*
 * A RetryListener tied to one OrderDetailActivity; it keeps no state of its own, so repeated
 * retries simply issue repeated requests.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

/**
 * A retry re-runs activity.requestOrderInfo().
 */
class OrderDetailRetryListener implements RetryListener {
    private final OrderDetailActivity activity;

    OrderDetailRetryListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.requestOrderInfo();
    }
}
