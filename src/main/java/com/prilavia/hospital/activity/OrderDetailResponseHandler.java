/*
 * Applies an order-detail list reply to OrderDetailActivity. The first result, when non-null, is
 * bound to the screen. The loading layout gets type 3 when the list has items, and type 2 when the
 * list is empty or the request fails.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.OrderDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class OrderDetailResponseHandler extends ResultCallback {
    private final OrderDetailActivity activity;

    OrderDetailResponseHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(int requestCode, String message, List<? extends Result> results) {
        super.onListResult(requestCode, message, results);
        // Only element 0 is used.
        if (results.size() > 0) {
            OrderDetailInfo info = (OrderDetailInfo) results.get(0);
            // A null first element skips binding but still sets loading type 3.
            if (info != null) {
                activity.bindInfo(info);
            }
            activity.loadingLayout.setLoadingType(3);
        } else {
            activity.loadingLayout.setLoadingType(2);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.loadingLayout.setLoadingType(2);
    }
}
