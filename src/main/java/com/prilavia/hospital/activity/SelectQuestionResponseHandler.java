/*
 * Handles a SelectQuestionActivity request reply: success opens HomeActivity without reading the
 * result object, and failure is left to ResultCallback's default handling.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

class SelectQuestionResponseHandler extends ResultCallback {
    private final SelectQuestionActivity activity;

    SelectQuestionResponseHandler(SelectQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        HomeActivity.start(activity.activity);
    }
}
