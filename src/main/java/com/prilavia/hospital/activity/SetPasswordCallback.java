/*
 * Handles the captcha check reply: it closes the progress dialog and then opens
 * SetPasswordActivity.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class SetPasswordCallback extends ResultCallback
{

    final AuthCodeActivity activity;

    SetPasswordCallback(AuthCodeActivity authCodeActivity)
    {
        activity = authCodeActivity;
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        super.onResult(i, s, result);
        DialogUtils.dismissProgress();
        // The flag, phone and captcha are passed on. The captcha is read from the input field when
        // the reply arrives, so edits made after sending go along with it.
        SetPasswordActivity.start(activity.activity, activity.flag, activity.registerPhone, activity.captchaInput.getText().toString());
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        DialogUtils.dismissProgress();
    }
}
