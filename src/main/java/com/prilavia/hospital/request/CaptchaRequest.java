/*
 * Sends a mobile number and a type to the captcha index endpoint; both are passed through
 * unchanged as String params, and the reply is read as ResponseObject<Result>.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CaptchaRequest extends Request {
    public CaptchaRequest(Activity context,String mobile,String type) {
        super(context);
        params.put("mobile",mobile);
        params.put("type",type);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=captcha&a=index";
    }
}
