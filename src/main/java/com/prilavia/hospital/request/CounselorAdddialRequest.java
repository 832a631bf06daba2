/*
 * Sends userid, from, mobile, exetime and code as params to the consultant adddial endpoint and
 * parses the reply as ResponseObject<Result>.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorAdddialRequest extends Request {
    public CounselorAdddialRequest(Activity context, String userid,String from,String mobile,String exetime,String code) {
        super(context);
        params.put("userid", userid);
        params.put("from", from);
        params.put("mobile", mobile);
        // The exetime argument is stored under the camel-case key "exeTime", unlike the
        // all-lowercase argument name.
        params.put("exeTime",exetime);
        params.put("code",code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=consultant&a=adddial";
    }
}
