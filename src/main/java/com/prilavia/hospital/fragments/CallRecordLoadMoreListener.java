/*
 * Asks the fragment for its next page when scrolling reaches the list end, leaving pageIndex as
 * the last reply set it.
 */
package com.prilavia.hospital.fragments;

class CallRecordLoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {
    final CallRecordFragment fragment;

    CallRecordLoadMoreListener(CallRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
