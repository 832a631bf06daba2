package com.prilavia.hospital.views;

/**
 * Hands LoadingListView's load-more request on to the LoadingMoreListView's own listener.
 */
class RefreshListener implements LoadingListView.OnRefreshListener {
    private final LoadingMoreListView listView;

    RefreshListener(LoadingMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        if (listView.loadMoreListener != null) {
            listView.loadMoreListener.onReload();
        }
    }
}
