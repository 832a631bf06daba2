package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.UserLoginInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserLoginRequest extends Request {
    /**
     * The reply is saved as the logged-in user, and the session cookie comes with it.
     */
    public UserLoginRequest(Activity activity, String mobile, String password) {
        super(activity);
        params.put("mobile", mobile);
        params.put("password", password);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<UserLoginInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=login";
    }
}
