/*
 * Finishes the logout chain started by LogoutDialogListener. On success it dismisses the progress
 * dialog and clears the stored user info. It then opens the forced-login screen and closes
 * settings. On failure it only dismisses the progress dialog, so the user stays logged in locally.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class LogoutCallback extends ResultCallback {

    final LogoutDialogListener parent;

    LogoutCallback(LogoutDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        DialogUtils.dismissProgress();
        //移除本地用户登陆信息
        ConfigPrefs.getInstance(parent.activity).saveUserInfo(null);
        ForceLoginActivity.start(parent.activity);
        parent.activity.finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Dismissing here is needed because the progress dialog was opened in
        // LogoutDialogListener.onSuccess and nothing else closes it.
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }

}
