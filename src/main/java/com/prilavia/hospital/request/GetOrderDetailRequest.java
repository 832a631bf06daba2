package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.GetOrderNoteInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GetOrderDetailRequest extends Request {
    /**
     * orderNo is the confirm slip's number (confirm_no); the reply is the same model as GetOrderNoteRequest's.
     */
    public GetOrderDetailRequest(Activity activity, String orderNo) {
        super(activity);
        params.put("order_no", orderNo);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<GetOrderNoteInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=orders&a=getorderdetail";
    }
}
