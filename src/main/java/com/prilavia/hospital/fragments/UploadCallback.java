/*
 * Finishes an upload started from MyFragment. Success and failure both dismiss the progress
 * dialog. Success also shows an "upload succeeded" toast and calls loadUserInfo to reload the
 * user's data.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class UploadCallback extends ResultCallback {

    final MyFragment fragment;

    UploadCallback(MyFragment mFragment) {

        fragment = mFragment;
    }

    @Override
    public void onResult(int resultCode, String msg, Result result) {

        super.onResult(resultCode, msg, result);
        // The progress dialog is dismissed before the toast appears and before the user data is
        // reloaded.
        DialogUtils.dismissProgress();

        AppUtils.showToast("上传成功");
        fragment.loadUserInfo();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
        DialogUtils.dismissProgress();
    }
}
