/*
 * Forwards the list's load-more event to the fragment's loadPage; the response handler advances
 * pageIndex after each page.
 */
package com.prilavia.hospital.fragments;

class OrderLoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {
    final CounselorOrderFragment orderFragment;

    OrderLoadMoreListener(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onLoadMore() {
        orderFragment.loadPage();
    }
}
