/*
 * Asks the server for the stored user's status flags, decoded as one Status object.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.Status;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserLogRequest extends Request {
    /**
     * The user id is read from ConfigPrefs; the reply carries the red-dot flags.
     */
    public UserLogRequest(Activity activity) {
        super(activity);
        // The user id is captured when the request is built; the reply is a ResponseObject, so
        // isList() keeps its false default.
        params.put("userid", ConfigPrefs.getInstance(activity).getUserId());
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Status>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=log";
    }
}
