/*
 * Logs out the stored user; the reply is decoded into the base Result model inside a
 * ResponseObject envelope.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.Result;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LogoutRequest extends Request {
    /**
     * The user id is read from ConfigPrefs.
     */
    public LogoutRequest(Activity activity) {
        super(activity);
        params.put("userid", ConfigPrefs.getInstance(activity).getUserId());
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<Result>>() {
        }.getType();
    }

    /**
     * Resolves to the user controller's logout action under the common index.php? prefix.
     */
    @Override
    public String getUrl() {
        return getCommonUrl() + "c=user&a=logout";
    }
}
