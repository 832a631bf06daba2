package com.prilavia.hospital.fragments;

class AppointmentLoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {

    final MyAppointmentFragment fragment;

    AppointmentLoadMoreListener(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Loads the next page through loadPage, using the page that AppointmentListCallback
     * advanced.
     */
    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
