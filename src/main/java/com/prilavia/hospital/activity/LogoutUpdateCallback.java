/*
 * Bridges the two logout requests: when the user update answers, it starts the logout request
 * through LogoutDialogListener.logout().
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class LogoutUpdateCallback extends ResultCallback {

    final LogoutDialogListener parent;

    LogoutUpdateCallback(LogoutDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int statusCode, String message, final Result result) {
        super.onResult(statusCode, message, result);
        //注销
        parent.logout();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        //注销
        parent.logout();
    }

}
