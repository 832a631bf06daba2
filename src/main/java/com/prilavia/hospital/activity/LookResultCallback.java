/*
 * Opens the result page address returned by the server in the in-app WebViewActivity, started from
 * the order detail screen.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.LookResultUrl;
import com.prilavia.hospital.model.Result;

/**
 * 查看结果回调
 */
class LookResultCallback extends ResultCallback {

    final CounselorOrderDetailActivity activity;

    LookResultCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onResult(int statusCode, String desc, Result result) {
        super.onResult(statusCode, desc, result);
        // Assumes the result is a LookResultUrl; any other result type would throw
        // ClassCastException here.
        WebViewActivity.start(activity, ((LookResultUrl) result).url);
    }
}
