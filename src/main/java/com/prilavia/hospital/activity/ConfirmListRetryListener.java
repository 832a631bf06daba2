/*
 * Requests the confirmation orders again when the loading layout's retry is triggered after a
 * failed load.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

class ConfirmListRetryListener implements RetryListener {

    final ServiceConfirmListActivity activity;

    ConfirmListRetryListener(ServiceConfirmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.requestOrders();
    }

}
