// Part of the stand-in for com.cjj.loadmore.RecyclerViewWithFooter: the check for the loading
// footer, run once a layout after a data change is done.
package com.cjj.loadmore;

class LoadMoreCheck implements Runnable {
    final RecyclerViewWithFooter list;

    LoadMoreCheck(RecyclerViewWithFooter list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.checkLoadMore();
    }
}
