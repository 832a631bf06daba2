/*
 * After a successful confirmation submit, removes the progress dialog, opens the finish screen for
 * the same order number, then closes the slip screen.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class ConfirmSubmitCallback extends ResultCallback {

    final ServiceConfirmSlipActivity activity;

    ConfirmSubmitCallback(ServiceConfirmSlipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        DialogUtils.dismissProgress();
        //提交成功
        ConfirmFinishActivity.start(activity.activity, activity.orderNo);
        activity.finish();
    }

}
