/*
 * Has the same paging shape as CounselorOrderRequest but calls consultant myordered: userid, type
 * and page come from the caller, limit is always "10", and the reply is a
 * ResponseList<CounselorInfo> with isList returning true.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.CounselorInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CounselorRequest extends Request {
    public CounselorRequest(Activity context,String userid,String type,String page) {
        super(context);
        params.put("userid",userid);
        params.put("type",type);
        params.put("page",page);
        params.put("limit","10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<CounselorInfo>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=consultant&a=myordered";
    }
    @Override
    public boolean isList() {
        return true;
    }
}
