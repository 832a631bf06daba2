/*
 * Reloads the order detail whenever the user pulls the detail screen to refresh, by asking the
 * activity to request it again.
 */
package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

/**
 * 订单详情刷新
 */
class CounselorOrderRefreshListener implements JellyRefreshLayout.JellyRefreshListener {

    final CounselorOrderDetailActivity activity;

    CounselorOrderRefreshListener(CounselorOrderDetailActivity activity1) {
        activity = activity1;
    }


    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        activity.requestDetail();
    }
}
