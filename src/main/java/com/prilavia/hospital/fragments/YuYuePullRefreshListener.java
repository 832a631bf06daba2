package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class YuYuePullRefreshListener implements uk.co.imallan.jellyrefresh.e {
    final YuYueIngFragment fragment;

    YuYuePullRefreshListener(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JellyRefreshLayout jellyRefreshLayout) {
        fragment.recyclerView.setLoading();
        fragment.pageIndex = 1;
        fragment.setupTitleBar();
    }
}
