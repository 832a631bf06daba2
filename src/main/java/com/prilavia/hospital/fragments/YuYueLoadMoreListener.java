/*
 * Requests the next counselor page when scrolling reaches the list end; pageIndex was already
 * advanced by the last non-empty reply.
 */
package com.prilavia.hospital.fragments;

class YuYueLoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {
    final YuYueIngFragment fragment;

    YuYueLoadMoreListener(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
