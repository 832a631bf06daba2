/*
 * Completes a login for PerfectInfoActivity. On success it stores the returned UserLoginInfo,
 * broadcasts login_finish, and then either closes the screen or moves on to question selection. On
 * failure it only hides the progress dialog.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.UserLoginInfo;

import cz.msebera.android.httpclient.Header;

class LoginResponseHandler extends ResultCallback {
    private final PerfectInfoActivity activity;

    LoginResponseHandler(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        activity.userInfo = (UserLoginInfo) result;
        DialogUtils.dismissProgress();
        ConfigPrefs.getInstance(activity.activity).saveUserInfo(activity.userInfo);
        // The login_finish broadcast lets other screens close themselves, such as RegisterActivity
        // through its receiver.
        activity.activity.sendBroadcast(new Intent("login_finish"));
        // invokeType 1 returns to the caller by finishing; any other value continues to
        // SelectQuestionActivity.
        if (activity.invokeType == 1) {
            activity.finish();
        } else {
            SelectQuestionActivity.start(activity.activity);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }
}
