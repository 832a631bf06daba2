/*
 * Requests one page of the experts a user has booked, filtered by status, as a list of
 * ExpertListInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ExpertListInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyOrderedRequest extends Request {
    /**
     * status "0" is ongoing and "1" done; the fixed limit of "10" sets the page size.
     */
    public MyOrderedRequest(Activity activity, String userid, String status, String page) {
        super(activity);
        params.put("userid", userid);
        // status is passed through unchecked, so a value other than the two documented ones still
        // reaches the server as is.
        params.put("status", status);
        params.put("page", page);
        params.put("limit", "10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<ExpertListInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=myordered";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
