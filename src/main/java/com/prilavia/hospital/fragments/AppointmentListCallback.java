/*
 * Receives one page of appointments and merges it into MyAppointmentFragment's shared expertList,
 * page counter and views. Page 1 replaces the list and later pages append to it. page advances
 * only when a non-empty page arrives, so the next loadPage asks for the following page. The empty
 * state, refresh spinner, loading layout and end-of-list marker are all set from here.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertListInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class AppointmentListCallback extends ResultCallback {

    final MyAppointmentFragment fragment;

    AppointmentListCallback(MyAppointmentFragment mFragment) {

        fragment = mFragment;
    }

    @Override
    public void onListResult(int resultCode, String msg, List<? extends Result> list) {

        super.onListResult(resultCode, msg, list);

        // The cast requires the result list to be an ArrayList of ExpertListInfo.
        ArrayList<ExpertListInfo> expertListInfos = (ArrayList<ExpertListInfo>) list;
        if (expertListInfos.size() > 0) {

            // Refresh and retry reset page to 1, so their results replace the old rows, while
            // load-more results are appended.
            if(fragment.page == 1)
                fragment.expertList.clear();

            fragment.expertList.addAll(expertListInfos);
            fragment.expertAdapter.notifyDataSetChanged();

            fragment.page = fragment.page + 1;
        }

        // This checks the whole list, not just this page, so an empty later page keeps the
        // existing rows on screen.
        if(fragment.expertList.size() == 0){

            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.expertRecyclerView.setEmpty();

        }else{

            fragment.noDataLayout.setVisibility(View.GONE);
        }

        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(3);

        // 因为有分页,返回数少于10,则这一个列表的内容完了
        if (expertListInfos.size() > 0 && expertListInfos.size() < 10) {
            // A page of 7 rows marks the end. A page of exactly 10 does not; the next request then
            // returns 0 rows, and a page of 0 rows also skips this block.
            fragment.expertAdapter.notifyDataSetChanged();
            fragment.expertRecyclerView.setEnd("没有更多数据");
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);

        // On failure page is left unchanged, so the next load-more asks for the same page again.
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(2);
    }
}
