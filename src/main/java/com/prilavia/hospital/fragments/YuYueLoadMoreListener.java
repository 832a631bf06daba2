package com.prilavia.hospital.fragments;

class YuYueLoadMoreListener implements com.cjj.loadmore.e {
    final YuYueIngFragment fragment;

    YuYueLoadMoreListener(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.setupTitleBar();
    }
}
