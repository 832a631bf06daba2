/*
 * Stores the subscription details from the server reply on the activity and asks it to render
 * them.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.SubscribeDetailsInfo;

class SubscribeDetailsCallback extends ResultCallback {

    final SubscribeDetailsActivity activity;

    SubscribeDetailsCallback(SubscribeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        //初始化详情页
        activity.details = (SubscribeDetailsInfo) result;
        activity.showDetails();
    }

}
