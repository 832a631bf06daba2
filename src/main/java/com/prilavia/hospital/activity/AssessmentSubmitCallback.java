/*
 * Handles a successful assessment submission by showing a toast and closing the assessment screen.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class AssessmentSubmitCallback extends ResultCallback {

    final ServiceAssessmentActivity activity;

    AssessmentSubmitCallback(ServiceAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        // Runs only on success, so the screen stays open for another try when submission fails.
        AppUtils.showToast("评价成功");
        activity.finish();
    }
}
