/*
 * Sends userid, code, callid and content as params to the consultant addsubmit endpoint and parses
 * the reply as ResponseObject<AddSubmit>.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddSubmit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorAddSubmitRequest extends Request {
    public CounselorAddSubmitRequest(Activity context,String userid, String code,String callid,String content) {
        super(context);
        params.put("userid",userid);
        // Each argument is stored under its own parameter name, and all are Strings.
        params.put("callid",callid);
        params.put("code",code);
        params.put("content",content);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddSubmit>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=addsubmit";
    }
}
