/*
 * Restarts the confirmation-order request when the list is pulled to refresh; ConfirmListCallback
 * later stops the indicator.
 */
package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class ConfirmListRefreshListener implements JellyRefreshLayout.JellyRefreshListener {

    final ServiceConfirmListActivity activity;

    ConfirmListRefreshListener(ServiceConfirmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        activity.requestOrders();
    }


}
