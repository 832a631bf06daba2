/*
 * Fetches the experts tied to the given user id, decoded as a list of ExpertDetailInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ExpertDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyExpertRequest extends Request {
    /**
     * The reply is a list; the caller shows its first item.
     */
    public MyExpertRequest(Activity activity, String userid) {
        super(activity);
        params.put("userid", userid);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<ExpertDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=myexpert";
    }

    /**
     * Must stay true: getType() declares ResponseList, and the base default of false would pair
     * with ResponseObject.
     */
    @Override
    public boolean isList() {
        return true;
    }
}
