/*
 * Applies a status response to the home screen's badge dots. The status field drives the dot in
 * fragment 0 and homeDotImage, and the isread field drives dotImage and the dot in fragment 3.
 * Each field shows its two dots only when it equals "1"; any other value hides them.
 */
package com.prilavia.hospital;

import android.view.View;

import com.prilavia.hospital.fragments.HomeNewPageFragment;
import com.prilavia.hospital.fragments.MyFragment;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.Status;

import cz.msebera.android.httpclient.Header;

class HomeStatusCallback extends ResultCallback {

    final HomeActivity activity;

    HomeStatusCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int statusCode, String tag, Result result) {
        super.onResult(statusCode, tag, result);
        // The cast needs the response parsed as Status; any other Result type throws
        // ClassCastException here.
        String mineStatus = ((Status) result).status;
        String mineNews = ((Status) result).isread;
        // Constant-first equals makes a null field count as not set instead of throwing. Fragments
        // 0 and 3 must be HomeNewPageFragment and MyFragment with their views already created.
        if ("1".equals(mineStatus)) {
            ((HomeNewPageFragment) activity.fragments.get(0)).moreDotImage.setVisibility(View.VISIBLE);
            activity.homeDotImage.setVisibility(View.VISIBLE);
        } else {
            ((HomeNewPageFragment) activity.fragments.get(0)).moreDotImage.setVisibility(View.GONE);
            activity.homeDotImage.setVisibility(View.GONE);
        }
        if ("1".equals(mineNews)) {
            activity.dotImage.setVisibility(View.VISIBLE);
            ((MyFragment) activity.fragments.get(3)).dotImage.setVisibility(View.VISIBLE);
        } else {
            activity.dotImage.setVisibility(View.GONE);
            ((MyFragment) activity.fragments.get(3)).dotImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
    }

}
