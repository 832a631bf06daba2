/*
 * Handles the login made after setting a password. On success it stores the returned user info and
 * the phone number used to register. It then opens the profile-completion screen. Either outcome
 * dismisses the progress dialog.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.UserLoginInfo;

import cz.msebera.android.httpclient.Header;

class SetPasswordLoginCallback extends ResultCallback {

    final SetPasswordActivity activity;

    SetPasswordLoginCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        // The cast assumes the request was set up to parse a UserLoginInfo; a different result
        // type would throw ClassCastException here.
        UserLoginInfo info = (UserLoginInfo) result;
        DialogUtils.dismissProgress();
        //登录成功
        ConfigPrefs.getInstance(activity.activity).saveUserInfo(info);
        // Saves the phone number from the activity's registerPhone field as the stored mobile
        // number.
        ConfigPrefs.getInstance(activity.activity).setMobile(activity.registerPhone);
        //跳转到完善信息
        PerfectInfoActivity.start(activity.activity);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }

}
