/*
 * Handles the call-record list of a subscription. It replaces the activity's records, refreshes
 * the adapter and toggles the record area, background color and vertical line depending on whether
 * there are records. The loading layout is set to type 3 on success and to type 2 on failure.
 */
package com.prilavia.hospital.activity;

import android.graphics.Color;
import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.SubscribeListInfo;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class SubscribeListCallback extends ResultCallback {

    final SubscribeDetailsActivity activity;

    SubscribeListCallback(SubscribeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(int statusCode, String message, List<? extends Result> data) {
        super.onListResult(statusCode, message, data);
        // A null reply becomes an empty list, so the adapter's getCount never sees null. The
        // unchecked cast assumes the request parses SubscribeListInfo items.
        activity.records = data == null ? new ArrayList<SubscribeListInfo>() : (List<SubscribeListInfo>) data;
        // Notifies after the field is replaced, because the adapter reads activity.records
        // directly.
        activity.recordAdapter.notifyDataSetChanged();
        // Null and an empty list are handled alike. They hide the record area and the line and
        // switch the background to the light grey used for the empty state.
        if (data == null || data.size() == 0) {
            //无数据
            activity.recordLayout.setVisibility(View.GONE);
            activity.backgroundLayout.setBackgroundColor(Color.parseColor("#f4f5f9"));
            activity.verticalLine.setVisibility(View.GONE);
        } else {
            activity.recordLayout.setVisibility(View.VISIBLE);
            activity.backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            activity.verticalLine.setVisibility(View.VISIBLE);
        }
        activity.loadingLayout.setLoadingType(3);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Records and layout visibility stay as they were; only the loading layout state changes.
        activity.loadingLayout.setLoadingType(2);
    }

}
