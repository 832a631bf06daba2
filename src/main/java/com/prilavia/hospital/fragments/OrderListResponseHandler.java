/*
 * Merges one page of order results into the fragment's shared list, then updates the adapter, the
 * empty view, the refresh layout and the loading state. Page 1 replaces the list and later pages
 * append to it; afterwards pageIndex advances so the next load asks for the following page.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.CounselorOrderInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class OrderListResponseHandler extends ResultCallback {

    final CounselorOrderFragment orderFragment;

    OrderListResponseHandler(CounselorOrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void onListResult(int status, String message, List<? extends Result> results) {
        super.onListResult(status, message, results);
        ArrayList<CounselorOrderInfo> orders = (ArrayList<CounselorOrderInfo>) results;
        // pageIndex is 1 on the first load and after a refresh resets it.
        if (orderFragment.pageIndex == 1) {
            orderFragment.orderList.clear();
        }
        orderFragment.orderList.addAll(orders);
        orderFragment.orderAdapter.notifyDataSetChanged();
        orderFragment.pageIndex++;
        // A page with fewer than 10 orders is taken as the last one. For example, 7 results mark
        // the list's end with the no-more-data text.
        if ((orders.size() < 10) || (orders.size() == 0)) {
            //没有更多数据
            orderFragment.orderAdapter.notifyDataSetChanged();
            orderFragment.orderRecyclerView.setEmpty();
            orderFragment.orderRecyclerView.setEnd("没有更多数据");
        }
        // This checks the merged list, so an empty later page still leaves the earlier rows
        // visible.
        if (orderFragment.orderList.size() == 0) {
            orderFragment.emptyView.setVisibility(View.VISIBLE);
            if ("1".equals(orderFragment.orderType)) {
                //进行中的订单
                orderFragment.emptyView.setText("无进行中的订单");
            } else if ("2".equals(orderFragment.orderType)) {
                //已完成的订单
                orderFragment.emptyView.setText("无已完成的订单");
            }
            orderFragment.orderRecyclerView.setEmpty();
        } else {
            orderFragment.emptyView.setVisibility(View.GONE);
        }
        orderFragment.refreshLayout.finishRefresh();
        orderFragment.loadingLayout.setLoadingType(3);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // On failure, pageIndex and orderList are left unchanged, so the next load requests the
        // same page again.
        orderFragment.loadingLayout.setLoadingType(2);
        orderFragment.refreshLayout.finishRefresh();
    }
}
