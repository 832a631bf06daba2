/*
 * Looks up one order by its code; the reply is decoded as a list of OrderDetailInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.OrderDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class OrderInfoRequest extends Request {
    /**
     * The reply is a list; the caller shows its first item.
     */
    public OrderInfoRequest(Activity activity, String ordercode) {
        super(activity);
        params.put("ordercode", ordercode);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<OrderDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=orders&a=orderinfo";
    }

    /**
     * True because getType() builds a ResponseList; both must change together if the reply shape
     * changes.
     */
    @Override
    public boolean isList() {
        return true;
    }
}
