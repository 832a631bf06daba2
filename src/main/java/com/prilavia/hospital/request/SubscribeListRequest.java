/*
 * Fetches the subscriptions for a code from the consultant controller as a list of
 * SubscribeListInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.SubscribeListInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SubscribeListRequest extends Request {
    public SubscribeListRequest(Activity activity, String code) {
        super(activity);
        params.put("code", code);
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<SubscribeListInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=consultant&a=subscribelist";
    }

    /**
     * True to match the ResponseList type; no page or limit parameter is sent, unlike the paged
     * list requests.
     */
    @Override
    public boolean isList() {
        return true;
    }
}
