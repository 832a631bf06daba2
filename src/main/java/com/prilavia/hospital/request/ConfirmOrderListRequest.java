/*
 * Sends one order_no to the orders orderlist endpoint; unlike the single-object requests, the
 * reply is typed as ResponseList<ConfirmOrder>, and isList returns true.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ConfirmOrder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ConfirmOrderListRequest extends Request {
    public ConfirmOrderListRequest(Activity context,String order_no) {
        super(context);
        params.put("order_no",order_no);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<ConfirmOrder>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=orders&a=orderlist";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
