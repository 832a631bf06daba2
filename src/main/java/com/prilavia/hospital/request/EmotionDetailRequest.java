/*
 * Request for one expert's detail, keyed by pid; Gson reads the reply as a ResponseObject wrapping
 * an ExpertDetailInfo.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.model.ExpertDetailInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EmotionDetailRequest extends Request {
    /**
     * The details of one expert.
     */
    public EmotionDetailRequest(Activity activity, String pid) {
        super(activity);
        params.put("pid", pid);
    }

    @Override
    public Type getType() {
        // The anonymous TypeToken subclass keeps the generic type at run time, which a plain class
        // literal would lose.
        return new TypeToken<ResponseObject<ExpertDetailInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=emotion&a=info";
    }
}
