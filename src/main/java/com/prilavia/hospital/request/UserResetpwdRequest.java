/*
 * Builds the password reset call from mobile, new password and captcha, sent to the user resetpwd
 * action; the reply is read as a ResponseObject of Result, not user info.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserResetpwdRequest extends Request {

    public UserResetpwdRequest(Activity activity, String mobile, String password, String captcha) {
        super(activity);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("captcha", captcha);
    }

    @Override
    public Type getType() {
        // Only the Result model differs from registration, so the two requests share parameters
        // but not reply types.
        return new TypeToken<ResponseObject<Result>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=resetpwd";
    }
}
