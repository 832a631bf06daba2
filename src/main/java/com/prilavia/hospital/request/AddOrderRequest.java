/*
 * Sends name, mobile, sex and model as params to the Seouser addorder endpoint and has the reply
 * parsed as ResponseObject<AddOrderInfo>; the four values are passed through as given, with no
 * checks in this class.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.AddOrderInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddOrderRequest extends Request {
    public AddOrderRequest(Activity context,String name,String mobile,String sex,String model) {
        super(context);
        params.put("name",name);
        params.put("mobile",mobile);
        params.put("sex",sex);
        params.put("model",model);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<AddOrderInfo>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl()+"c=Seouser&a=addorder";
    }
}
