/*
 * Applies a user-info reply to MyFragment: the result is cast to UserLoginInfo, the nickname and
 * rounded avatar are shown, and the info is saved through ConfigPrefs. A failure gets only the
 * base callback's handling, so the previously shown values stay.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.UserLoginInfo;
import com.prilavia.hospital.views.CornerRadiusTransform;

import cz.msebera.android.httpclient.Header;

class UserInfoResponseHandler extends ResultCallback {
    final MyFragment fragment;

    UserInfoResponseHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int i,String s, Result result) {
        super.onResult(i,s, result);
        UserLoginInfo userLoginInfo = (UserLoginInfo)result;
        fragment.nicknameText.setText(userLoginInfo.nickname);
        // The avatar uses the same corner radius transform of 5 as the expert list.
        fragment.imageLoader.loadWithTransform(fragment.getActivity(), userLoginInfo.avatarUrl, fragment.photoImage, new CornerRadiusTransform(fragment.getActivity(), 5));
        ConfigPrefs.getInstance(fragment.getActivity()).saveUserInfo(userLoginInfo);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
    }
}
