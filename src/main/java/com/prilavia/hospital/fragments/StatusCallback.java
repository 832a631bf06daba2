/*
 * Shows or hides HomeNewPageFragment's moreDotImage according to the status string in a Status
 * response.
 */
package com.prilavia.hospital.fragments;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.Status;

import cz.msebera.android.httpclient.Header;

class StatusCallback extends ResultCallback {

    final HomeNewPageFragment fragment;

    StatusCallback(HomeNewPageFragment mFragment) {

        fragment = mFragment;

    }

    @Override
    public void onResult(int resultCode, String msg, Result result) {

        super.onResult(resultCode, msg, result);

        // Only "1" shows the dot. Any other value, including null, hides it, because the constant
        // is the object that calls equals.
        if ("1".equals(((Status) result).status)) {
            fragment.moreDotImage.setVisibility(View.VISIBLE);
        } else {
            fragment.moreDotImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failed request leaves the dot as it was.
        super.onFailure(i, headers, bytes, throwable);

    }
}
