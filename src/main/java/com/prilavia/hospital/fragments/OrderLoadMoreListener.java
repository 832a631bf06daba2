package com.prilavia.hospital.fragments;

class OrderLoadMoreListener implements com.cjj.loadmore.e {
    final CounselorOrderFragment orderFragment;

    OrderLoadMoreListener(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void a() {
        // pageIndex is left alone, so the next list response appends.
        orderFragment.setupTitleBar();
    }
}
