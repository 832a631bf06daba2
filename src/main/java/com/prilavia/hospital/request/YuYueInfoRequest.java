/*
 * Fetches details for one appointment order by its orderId from the emotion myorderedinfo action.
 * Its reply is read as a ResponseList of YuYueDetailInfo, not a single object.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.YuYueDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class YuYueInfoRequest extends Request {
    public YuYueInfoRequest(Activity activity, String orderId) {
        super(activity);
        params.put("orderId", orderId);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<YuYueDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=myorderedinfo";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
