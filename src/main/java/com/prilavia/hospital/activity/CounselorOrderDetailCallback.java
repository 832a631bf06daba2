/*
 * Applies the counselor order detail response to its activity. It copies the service records and
 * order info into the activity's fields, then updates the title, the empty-record view, the list,
 * the order section and the buttons. Last it ends the pull-to-refresh and switches the loading
 * layout. A failed request only switches the loading layout.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.CounselorOrderDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class CounselorOrderDetailCallback extends ResultCallback {

    CounselorOrderDetailCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

    final CounselorOrderDetailActivity activity;

    @Override
    public void onResult(int statusCode, String desc, Result result) {
        super.onResult(statusCode, desc, result);
        // Records are replaced only when the response carries them, so a response without them
        // keeps the list shown before.
        activity.detailInfo = (CounselorOrderDetailInfo)result;
        //服务记录
        if(activity.detailInfo!=null && activity.detailInfo.server!=null)
            activity.serviceRecords = activity.detailInfo.server;

        if(activity.detailInfo!=null && activity.detailInfo.orderinfo!=null) {
            activity.orderInfo = activity.detailInfo.orderinfo;
            activity.screenTitleView.setText("" + activity.orderInfo.name + "的订单");
        }
        // Checked after the possible replacement so the empty view matches the list the adapter is
        // about to redraw.
        if (activity.serviceRecords.size() == 0) {
            activity.recordNullLayout.setVisibility(View.VISIBLE);
        } else {
            activity.recordNullLayout.setVisibility(View.GONE);
        }
        activity.adapter.notifyDataSetChanged();
        //订单详情
        activity.showOrderInfo();
        //按钮状态
        activity.updateButtons();
        activity.refreshLayout.finishRefresh();
        activity.loadingLayout.setLoadingType(3);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        activity.loadingLayout.setLoadingType(2);
    }
}
