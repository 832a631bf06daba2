package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class RefreshListener implements uk.co.imallan.jellyrefresh.e {

    final MyAppointmentFragment fragment;

    RefreshListener(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Back to page 1, so the next result clears expertList before adding rows.
     */
    @Override
    public void a(JellyRefreshLayout jellyRefreshLayout) {

        fragment.expertRecyclerView.setLoading();
        fragment.page = 1;
        fragment.setupTitleBar();
    }
}
