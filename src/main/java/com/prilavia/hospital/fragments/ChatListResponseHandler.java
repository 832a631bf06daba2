/*
 * Handles the server's reply to a request for one page of experts for ChatFragment. A non-empty
 * page replaces the list when it is page 1 and is appended otherwise, after which pageIndex
 * advances; every list reply then ends the pull-to-refresh animation and switches the loading
 * layout to type 3. A failure shows loading type 2 only while the list is still empty.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class ChatListResponseHandler extends ResultCallback {
    final ChatFragment fragment;

    ChatListResponseHandler(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListResult(int i,String s, List<? extends Result> results) {
        super.onListResult(i,s, results);
        ArrayList<ExpertDetailInfo> experts = (ArrayList<ExpertDetailInfo>) results;
        if (experts.size() > 0) {
            if (fragment.pageIndex == 1) {
                fragment.expertList.clear();
            }
            fragment.expertList.addAll(experts);
            fragment.expertAdapter.notifyDataSetChanged();
            fragment.pageIndex++;
        }
        fragment.refreshLayout.finishRefresh();
        fragment.loadingLayout.setLoadingType(3);
        // A page with fewer than 10 items is taken as the last: with 7 items on page 1 the list
        // holds 7, pageIndex becomes 2 and the end text is set.
        if (experts.size() < 10 || experts.size() == 0) {
            fragment.expertAdapter.notifyDataSetChanged();
            fragment.expertRecyclerView.setEmpty();
            fragment.expertRecyclerView.setEnd("没有更多数据");
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
        if (fragment.expertList.size() == 0) {
            fragment.loadingLayout.setLoadingType(2);
        } else {
            fragment.expertAdapter.notifyDataSetChanged();
            fragment.expertRecyclerView.setEnd("没有更多数据");
            fragment.refreshLayout.finishRefresh();
        }

    }
}
