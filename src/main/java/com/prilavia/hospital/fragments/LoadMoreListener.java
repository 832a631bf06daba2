package com.prilavia.hospital.fragments;

class LoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {

    final MyAppointmentFragment fragment;

    LoadMoreListener(MyAppointmentFragment mFragment) {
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
