/*
 * Sends one code to the Consultant serverok endpoint, with a capital C in the query, and parses
 * the reply as ResponseObject<AddSubmit>; code is its only param.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorServerOKRequest extends Request {
    public CounselorServerOKRequest(Activity context,String code) {
        super(context);
        params.put("code",code);
    }
    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=Consultant&a=serverok";
    }
}
