/*
 * Fills the service-confirmation list from the server reply and ends the refresh indicator. On
 * success the activity's orders list is replaced and the adapter is notified. The loading layout
 * is set to type 3, which the existing comment says hides the loading box. On failure it uses type
 * 2 instead, so both outcomes stop the pull-to-refresh animation.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class ConfirmListCallback extends ResultCallback {

    final ServiceConfirmListActivity activity;

    ConfirmListCallback(ServiceConfirmListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(int statusCode, String message, List<? extends Result> data) {
        super.onListResult(statusCode, message, data);
        // Both branches clear the old orders before notifying, so an empty reply empties the list
        // on screen instead of leaving stale rows.
        if (data.size() > 0) {
            activity.orders.clear();
            activity.orders.addAll((ArrayList) data);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.orders.clear();
            activity.adapter.notifyDataSetChanged();
        }
        //提示刷新完成
        activity.refreshLayout.finishRefresh();
        //隐藏更多加载框
        activity.loadingLayout.setLoadingType(3);
    }

    /**
     * Still finishes the refresh on failure; otherwise the pull-to-refresh indicator would keep
     * spinning.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.refreshLayout.finishRefresh();
        activity.loadingLayout.setLoadingType(2);
    }

}
