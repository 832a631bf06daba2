/*
 * On pull-to-refresh, puts the list footer back into its loading state and restarts paging at page
 * 1, so the reply replaces the expert list instead of appending to it.
 */
package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class ChatPullRefreshListener implements JellyRefreshLayout.JellyRefreshListener {
    final ChatFragment fragment;

    ChatPullRefreshListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {
        fragment.expertRecyclerView.setLoading();
        fragment.pageIndex = 1;
        fragment.loadPage();
    }
}
