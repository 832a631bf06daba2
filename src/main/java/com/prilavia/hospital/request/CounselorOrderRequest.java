/*
 * Pages through consultant myorder results for a userid and type. The caller supplies page, while
 * limit is fixed at "10". The reply is a ResponseList<CounselorOrderInfo>, and isList returns
 * true.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.CounselorOrderInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorOrderRequest extends Request {
    public CounselorOrderRequest(Activity context,String userid,String type,String page) {
        super(context);
        params.put("userid",userid);
        params.put("type",type);
        params.put("page",page);
        params.put("limit","10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<CounselorOrderInfo>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=myorder";
    }
    @Override
    public boolean isList() {
        return true;
    }
}
