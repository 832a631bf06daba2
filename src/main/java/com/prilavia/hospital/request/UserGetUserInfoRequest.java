package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.UserLoginInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserGetUserInfoRequest extends Request {
    /**
     * The whole reply is saved as the user, so it must carry userId, status and is_expert too.
     */
    public UserGetUserInfoRequest(Activity activity, String userid) {
        super(activity);
        params.put("userid", userid);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<UserLoginInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=getuserinfo";
    }
}
