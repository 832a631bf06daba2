// Part of the stand-in for com.cjj.loadmore.RecyclerViewWithFooter: after each scroll, checks
// whether the loading footer has come into view.
package com.cjj.loadmore;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerViewWithFooter list;

    LoadMoreScrollListener(RecyclerViewWithFooter list) {
        this.list = list;
    }

    /**
     * RecyclerView also reports (0, 0) after a layout; only real scrolls are checked here.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            list.checkLoadMore();
        }
    }
}
