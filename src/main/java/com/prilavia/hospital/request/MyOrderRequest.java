/*
 * Requests one page of a user's orders, decoded as a list of MyOrderListInfo; the user id and page
 * are caller-supplied strings.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.MyOrderListInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyOrderRequest extends Request {
    /**
     * The fixed limit of "10" sets the page size.
     */
    public MyOrderRequest(Activity activity, String userid, String page) {
        super(activity);
        params.put("userid", userid);
        // page is sent as given; this class neither parses nor checks it, so the numbering is
        // whatever the server uses.
        params.put("page", page);
        params.put("limit", "10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<MyOrderListInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=orders&a=myorder";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
