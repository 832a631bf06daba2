package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class ConfirmListRefreshListener implements uk.co.imallan.jellyrefresh.e {

    final ServiceConfirmListActivity activity;

    ConfirmListRefreshListener(ServiceConfirmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JellyRefreshLayout jellyRefreshLayout) {
        activity.initSwipeBack();
    }


}
