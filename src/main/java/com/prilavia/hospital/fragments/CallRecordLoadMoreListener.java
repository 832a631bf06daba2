package com.prilavia.hospital.fragments;

class CallRecordLoadMoreListener implements com.cjj.loadmore.e {
    final CallRecordFragment fragment;

    CallRecordLoadMoreListener(CallRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.setupTitleBar();
    }
}
