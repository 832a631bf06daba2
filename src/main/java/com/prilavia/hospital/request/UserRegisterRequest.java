/*
 * Builds the user registration call: the constructor puts mobile, password and captcha into the
 * inherited params map, and getType reads the reply as a ResponseObject of UserLoginInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.UserLoginInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserRegisterRequest extends Request {

    public UserRegisterRequest(Activity activity, String mobile, String password, String captcha) {
        super(activity);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("captcha", captcha);
    }

    @Override
    public Type getType() {
        // The empty anonymous subclass keeps the generic argument at run time, so Gson can recover
        // the full nested type.
        return new TypeToken<ResponseObject<UserLoginInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        // The query is appended directly, so getCommonUrl must end where a parameter can follow.
        return getCommonUrl() + "c=user&a=register";
    }
}
