/*
 * Sends one code to the consultant orderinfo endpoint; the reply is parsed as a single
 * ResponseObject<CounselorOrderDetailInfo> rather than a list.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.CounselorOrderDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorOrderInfoRequest extends Request {
    public CounselorOrderInfoRequest(Activity context,String code) {
        super(context);
        params.put("code",code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<CounselorOrderDetailInfo>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=orderinfo";
    }
}
