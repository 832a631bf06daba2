/*
 * Handles the reply to an auth-code request sent from the forgot-password screen. Both paths close
 * the progress dialog, and a result opens AuthCodeActivity with that screen's phone and the value
 * 2.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class AuthCodeRequestCallback extends ResultCallback
{

    final ForgetPasswordActivity activity;

    AuthCodeRequestCallback(ForgetPasswordActivity forgetpasswordactivity)
    {
        activity = forgetpasswordactivity;
    }

    @Override
    public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
    {
        super.onFailure(i, headers, bytes, throwable);
        // Dismissing on failure too keeps the progress dialog from staying up after a failed
        // request.
        DialogUtils.dismissProgress();
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        super.onResult(i, s, result);
        DialogUtils.dismissProgress();
        AuthCodeActivity.start(activity.activity, activity.phone, 2);
    }
}
