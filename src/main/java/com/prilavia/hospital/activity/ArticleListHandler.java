/*
 * Applies a page of article-list results to ArticleActivity's shared fields. Page 1 replaces the
 * list and the hot list, later pages append, and the page counter advances on each successful
 * reply. A failure only ends the refresh and sets loading type 2.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ArticleListInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class ArticleListHandler extends ResultCallback {
    private final ArticleActivity activity;

    ArticleListHandler(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        ArticleListInfo info = (ArticleListInfo) result;
        // An empty page leaves the cached list and the hot list untouched, yet the adapter refresh
        // and the page increment below still run.
        if (info.list.size() > 0) {
            if (activity.page == 1) {
                activity.cachedList.clear();
                activity.hotList = info.hotlist;
                // Page 1 assigns the response's own list object, so the cleared old list is
                // dropped rather than refilled.
                activity.cachedList = info.list;
                activity.pagerAdapter.notifyDataSetChanged();
            } else {
                activity.cachedList.addAll(info.list);
            }
        }
        activity.listAdapter.notifyDataSetChanged();
        // The header shows hotList element 0, when there is one, and resets the pager to item 0.
        if (!activity.hotList.isEmpty()) {
            activity.postTitleView.setText(activity.hotList.get(0).post_title);
            activity.excerptView.setText(activity.hotList.get(0).post_excerpt);
        }
        activity.pager.setCurrentItem(0);
        activity.refreshLayout.finishRefresh();

        activity.loadingLayout.setLoadingType(3);
        activity.page++;
        // Fewer than 10 items, e.g. 7, is taken as the final page, and setLoadingRoutineFinished
        // is called.
        if (info.list.size() < 10) {
            activity.listView.setLoadingRoutineFinished();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.refreshLayout.finishRefresh();
        activity.loadingLayout.setLoadingType(2);
    }
}
