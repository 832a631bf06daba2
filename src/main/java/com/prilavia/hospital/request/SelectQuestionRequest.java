package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SelectQuestionRequest extends Request {
    /**
     * question is a JSON array of tag ids, e.g. ["2","5"]; the user id is read from ConfigPrefs.
     */
    public SelectQuestionRequest(Activity activity, String question) {
        super(activity);
        params.put("question", question);
        params.put("userid", ConfigPrefs.getInstance(activity).getUserId());
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=question";
    }
}
