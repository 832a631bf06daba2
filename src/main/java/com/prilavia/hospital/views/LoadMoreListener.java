package com.prilavia.hospital.views;

/**
 * Asked by LoadingMoreListView for the next page when its last row comes into view.
 */
public interface LoadMoreListener {
    void onReload();
}
