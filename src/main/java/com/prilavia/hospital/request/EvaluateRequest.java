/*
 * Fetches one page of comments on an expert, ten per page, decoded as a list of EvaluateInfo; the
 * page number goes to the server unchanged.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.EvaluateInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EvaluateRequest extends Request {
    /**
     * pid is the expert's id (the caller's extra is named "userid").
     */
    public EvaluateRequest(Activity activity, String pid, String page) {
        super(activity);
        params.put("pid", pid);
        params.put("page", page);
        params.put("limit", "10");
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseList<EvaluateInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=commentlist";
    }

    /**
     * Returns true to match the ResponseList type from getType(); the two must agree, or the reply
     * is handled as the wrong shape.
     */
    @Override
    public boolean isList() {
        return true;
    }
}
