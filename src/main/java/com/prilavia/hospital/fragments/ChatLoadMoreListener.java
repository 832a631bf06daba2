/*
 * Loads the next expert page when scrolling reaches the list end, using whatever pageIndex the
 * last reply left.
 */
package com.prilavia.hospital.fragments;

class ChatLoadMoreListener implements com.cjj.loadmore.OnLoadMoreListener {
    final ChatFragment fragment;

    ChatLoadMoreListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage();
    }
}
