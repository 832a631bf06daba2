package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class AuthCodeCallback extends ResultCallback
{

    final AuthCodeActivity activity;

    AuthCodeCallback(AuthCodeActivity authCodeActivity)
    {
        activity = authCodeActivity;
    }

    @Override
    public void onResult(int i, String s, Result result)
    {
        // On success the progress dialog closes before startCountdown runs. On failure it only
        // closes, so the screen stays as it was.
        super.onResult(i, s, result);
        DialogUtils.dismissProgress();
        activity.startCountdown();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable)
    {
        super.onFailure(i, headers, responseBody, throwable);
        DialogUtils.dismissProgress();
    }
}
