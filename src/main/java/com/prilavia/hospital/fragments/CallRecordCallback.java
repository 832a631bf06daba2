/*
 * Merges one page of call records from a list request into the owning CallRecordFragment, then
 * updates its adapter, empty view, refresh and loading states. A non-empty page advances pageIndex
 * so the next request fetches the following page. A failure stops the refresh and sets the loading
 * layout to type 2.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class CallRecordCallback extends ResultCallback {
    final CallRecordFragment fragment;

    CallRecordCallback(CallRecordFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onListResult(int code, String message, List<? extends Result> list) {
        super.onListResult(code, message, list);
        ArrayList results = (ArrayList) list;
        if (results.size() > 0) {
            // Page 1 covers the first load and a pull refresh, so old rows are dropped first;
            // without this a refresh would duplicate them.
            if (fragment.pageIndex == 1) {
                fragment.records.clear();
            }
            fragment.records.addAll(results);
            fragment.recordAdapter.notifyDataSetChanged();
            fragment.pageIndex = fragment.pageIndex + 1;
        } else if (fragment.pageIndex == 1) {
            fragment.records.clear();
            fragment.recordAdapter.notifyDataSetChanged();
        }
        if (fragment.records.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setEmpty();
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(3);
        // A page of fewer than 10 items is taken as the last one; for example, 7 items set the end
        // marker, while 10 leave load-more open. Requiring records to be non-empty keeps an empty
        // list on the empty view instead.
        if (results.size() < 10 && fragment.records.size() > 0) {
            fragment.recordAdapter.notifyDataSetChanged();
            fragment.recyclerView.setEnd("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(2);
    }
}
