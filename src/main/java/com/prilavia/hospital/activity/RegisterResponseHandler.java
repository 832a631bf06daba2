/*
 * Handles RegisterActivity's register reply: both outcomes hide the progress dialog, and success
 * opens AuthCodeActivity with the activity's phone and the value 1.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class RegisterResponseHandler extends ResultCallback {
    private final RegisterActivity activity;

    RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        DialogUtils.dismissProgress();
        // The response object is not read; success alone decides the next step, which passes on
        // the phone number the activity already holds.
        AuthCodeActivity.start(activity.activity, activity.phone, 1);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }
}
