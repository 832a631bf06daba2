/*
 * On pull-to-refresh, puts the list footer back into loading and restarts at page 1, so the reply
 * replaces the counselor list and ends the refresh animation.
 */
package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class YuYuePullRefreshListener implements JellyRefreshLayout.JellyRefreshListener {
    final YuYueIngFragment fragment;

    YuYuePullRefreshListener(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        fragment.recyclerView.setLoading();
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
