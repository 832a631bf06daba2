/*
 * Sends a mobile number, the captcha entered for it and a type to the user checkregistercaptcha
 * endpoint; the reply is parsed as ResponseObject<Result>, the same reply type CaptchaRequest
 * uses.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CheckRegisterCaptchaRequest extends Request {
    public CheckRegisterCaptchaRequest(Activity context,String mobile,String captcha,String type) {
        super(context);
        params.put("mobile",mobile);
        params.put("captcha",captcha);
        params.put("type",type);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=user&a=checkregistercaptcha";
    }
}
