/*
 * Sends userid, mobile and code to the consultant dial endpoint and parses the reply as
 * ResponseObject<AddSubmit>, the same reply type the submit requests use.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorDialRequest extends Request {
    public CounselorDialRequest(Activity context,String userid, String mobile,String code) {
        super(context);
        params.put("userid",userid);
        params.put("mobile",mobile);
        params.put("code",code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=dial";
    }
}
