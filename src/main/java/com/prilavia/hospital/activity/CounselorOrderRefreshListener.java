package com.prilavia.hospital.activity;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

/**
 * 订单详情刷新
 */
class CounselorOrderRefreshListener implements uk.co.imallan.jellyrefresh.e {

    final CounselorOrderDetailActivity activity;

    CounselorOrderRefreshListener(CounselorOrderDetailActivity activity1) {
        activity = activity1;
    }


    @Override
    public void a(JellyRefreshLayout jellyRefreshLayout) {
        activity.initTitleBar();
    }
}
