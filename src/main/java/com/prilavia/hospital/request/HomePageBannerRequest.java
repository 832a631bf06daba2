/*
 * Loads the home page data for the stored user as one HomePageBannerInfo object, sent to the index
 * action.
 */
package com.prilavia.hospital.request;

import android.app.Activity;

import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.model.HomePageBannerInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HomePageBannerRequest extends Request {
    /**
     * The user id (read from ConfigPrefs) lets the server decide isMIA.
     */
    public HomePageBannerRequest(Activity activity) {
        super(activity);
        // The id is read once, when the request is built, and stored in params as that string.
        params.put("userid", ConfigPrefs.getInstance(activity).getUserId());
    }

    @Override
    public Type getType() {
        return new TypeToken<ResponseObject<HomePageBannerInfo>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return getCommonUrl() + "c=index&a=index";
    }
}
