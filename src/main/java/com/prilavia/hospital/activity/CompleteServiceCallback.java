/*
 * A request callback bound to one CounselorOrderDetailActivity, the screen that it closes once a
 * result arrives.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

/**
 * 成功后提示并关闭页面
 */
class CompleteServiceCallback extends ResultCallback {

    final CounselorOrderDetailActivity activity;

    CompleteServiceCallback(CounselorOrderDetailActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onResult(int statusCode, String desc, Result result) {
        // The parent's handling runs first; the toast and finish then follow for every result,
        // since statusCode and result are not checked here.
        super.onResult(statusCode, desc, result);
        AppUtils.showToast("成功");
        activity.finish();
    }
}
