/*
 * Handles pull-to-refresh for MyAppointmentFragment. It marks the list as loading, resets page to
 * 1 and calls loadPage, so AppointmentListCallback replaces the rows instead of appending.
 */
package com.prilavia.hospital.fragments;

import uk.co.imallan.jellyrefresh.JellyRefreshLayout;

class AppointmentRefreshListener implements JellyRefreshLayout.JellyRefreshListener {

    final MyAppointmentFragment fragment;

    AppointmentRefreshListener(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onRefresh(JellyRefreshLayout jellyRefreshLayout) {

        fragment.expertRecyclerView.setLoading();
        fragment.page = 1;
        fragment.loadPage();
    }
}
