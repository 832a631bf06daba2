/*
 * Confirms a successful send from the order detail screen with a toast. It changes no screen
 * state, and failures get ResultCallback's own handling.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

/**
 * 发送消息回调
 */
class SendMessageCallback extends ResultCallback {
    final CounselorOrderDetailActivity activity;

    SendMessageCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onResult(int statusCode, String desc, Result result) {
        super.onResult(statusCode, desc, result);
        AppUtils.showToast("发送成功");
    }
}
