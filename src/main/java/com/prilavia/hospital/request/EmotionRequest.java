/*
 * Asks the server for one page of experts, ten per page, as a list reply; the page number is
 * passed through as given.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ExpertDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EmotionRequest extends Request {
    /**
     * A page of fewer than ten experts is the last one.
     */
    public EmotionRequest(Activity activity, String page) {
        super(activity);
        params.put("page", page);
        params.put("limit", "10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<ExpertDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=lists";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
