/*
 * Sends one code to the Consultant lookresult endpoint, with a capital C in the query, and parses
 * the reply as ResponseObject<LookResultUrl>.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.LookResultUrl;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorLookResultRequest extends Request {
    public CounselorLookResultRequest(Activity context,String code) {
        super(context);
        params.put("code",code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<LookResultUrl>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=Consultant&a=lookresult";
    }



}
