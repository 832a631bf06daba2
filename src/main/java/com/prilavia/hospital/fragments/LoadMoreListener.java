package com.prilavia.hospital.fragments;

class LoadMoreListener implements com.cjj.loadmore.e {

    final MyAppointmentFragment fragment;

    LoadMoreListener(MyAppointmentFragment mFragment) {
        fragment = mFragment;
    }

    /**
     * Loads the next page through setupTitleBar, using the page that AppointmentListCallback
     * advanced.
     */
    @Override
    public void a() {
        fragment.setupTitleBar();
    }
}
