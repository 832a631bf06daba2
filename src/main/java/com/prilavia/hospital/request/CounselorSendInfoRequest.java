/*
 * Sends one code to the consultant sendinfo endpoint and parses the reply as
 * ResponseObject<AddSubmit>; no other params are added here.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorSendInfoRequest extends Request {
    public CounselorSendInfoRequest(Activity context,String code) {
        super(context);
        params.put("code",code);
    }
    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=sendinfo";
    }
}
