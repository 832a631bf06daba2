/*
 * Handles the password-reset reply. Success dismisses the progress dialog, shows a toast,
 * broadcasts login_finish and opens the login screen. Failure only dismisses the progress dialog.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class ResetPasswordCallback extends ResultCallback {

    final SetPasswordActivity activity;

    ResetPasswordCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        DialogUtils.dismissProgress();
        //回到登陆
        AppUtils.showToast("重置成功");
        // Sent before the login screen starts, so screens that listen for login_finish receive it
        // while the new login screen opens.
        activity.activity.sendBroadcast(new Intent("login_finish"));
        LoginActivity.start(activity.activity);
    }

    /**
     * No navigation on failure; the user stays on the set-password screen to try again.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }


}
