/*
 * Sends the rating for a finished order to the orders update action; the reply is the bare Result
 * model.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpdateOrdersRequest extends Request {
    /**
     * orderNo is the confirm slip's number (confirm_no); comment is the rating "1", "2" or "3".
     */
    public UpdateOrdersRequest(Activity activity, String orderNo, String comment) {
        super(activity);
        params.put("order_no", orderNo);
        // comment is not range-checked here, so a value outside the three documented ones is still
        // posted.
        params.put("comment", comment);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=orders&a=updateorders";
    }
}
