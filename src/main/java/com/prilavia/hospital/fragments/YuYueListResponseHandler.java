/*
 * Applies one page of counselor records to YuYueIngFragment. Page 1 replaces the list and later
 * pages append, with pageIndex advancing only when the page had items; an empty page 1 still
 * clears the list. It then toggles the empty text, ends the refresh animation and shows loading
 * type 3, while a failure ends the refresh and shows type 2.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.CounselorInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class YuYueListResponseHandler extends ResultCallback {
    final YuYueIngFragment fragment;

    YuYueListResponseHandler(YuYueIngFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(int i,String s, List<? extends Result> results) {
        super.onListResult(i,s, results);
        ArrayList<CounselorInfo> list = (ArrayList<CounselorInfo>) results;
        if (list.size() > 0) {
            if (fragment.pageIndex == 1) {
                fragment.counselorList.clear();
            }
            fragment.counselorList.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.pageIndex++;
        } else if (fragment.pageIndex == 1) {
            fragment.counselorList.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.counselorList.size() == 0) {
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.recyclerView.setEmpty();
        } else {
            fragment.emptyText.setVisibility(View.GONE);
        }
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(3);
        // A short page ends paging only when something is listed: page 1 with 4 items sets the end
        // text, while an empty page 1 shows the empty state above instead.
        if (list.size() < 10 && fragment.counselorList.size() > 0) {
            fragment.adapter.notifyDataSetChanged();
            fragment.recyclerView.setEnd("没有更多数据");
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(2);

    }
}
