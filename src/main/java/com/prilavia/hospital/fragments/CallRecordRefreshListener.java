/*
 * Links the pull-to-refresh gesture of CallRecordFragment's layout to a reload of that fragment's
 * records.
 */
package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class CallRecordRefreshListener implements JellyRefreshLayout.JellyRefreshListener {

    final CallRecordFragment fragment;

    CallRecordRefreshListener(CallRecordFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Pull-to-refresh restarts CallRecordFragment from pageIndex 1 and reloads through
     * loadPage.
     */
    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {

        // The list is put into its loading state before pageIndex is reset and the reload begins.
        fragment.recyclerView.setLoading();
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
