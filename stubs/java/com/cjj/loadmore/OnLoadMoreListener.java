// Stand-in for com.cjj.loadmore.OnLoadMoreListener (RecyclerViewWithFooter library, not served):
// told when the loading footer of a RecyclerViewWithFooter comes into view.
package com.cjj.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
