/*
 * Fetches subscription details for a code from the consultant controller, decoded as one
 * SubscribeDetailsInfo object.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.SubscribeDetailsInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SubscribeDetailsRequest extends Request {
    /**
     * The code string is the only parameter and goes to the server as given.
     */
    public SubscribeDetailsRequest(Activity activity, String code) {
        super(activity);
        params.put("code", code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<SubscribeDetailsInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=consultant&a=subscribedetails";
    }
}
