/*
 * Starts payment of an order through the chosen pay way and decodes the reply as one OrderPay
 * object.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.OrderPay;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class OrdersPayRequest extends Request {
    /**
     * payway "1310" is WeChat (the reply's wxresult) and "12" Alipay (the reply's Signature).
     */
    public OrdersPayRequest(Activity activity, String orderNo, String payway) {
        super(activity);
        params.put("order_no", orderNo);
        // payway is not validated here; any other value is still sent to the server.
        params.put("payway", payway);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<OrderPay>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=orders&a=pay";
    }
}
