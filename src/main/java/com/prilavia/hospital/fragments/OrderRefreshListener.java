package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

/**
 * Pull-to-refresh handler for the order list.
 */
class OrderRefreshListener implements JellyRefreshLayout.JellyRefreshListener {
    final CounselorOrderFragment orderFragment;

    OrderRefreshListener(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        orderFragment.orderRecyclerView.setLoading();
        // Reset before loadPage so the next list response clears orderList instead of
        // appending.
        orderFragment.pageIndex = 1;
        orderFragment.loadPage();
    }
}
