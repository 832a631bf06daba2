package com.prilavia.hospital.request;

import android.app.Activity;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

/**
 * Base of every server request: the URL, the params, and the Gson type of the reply envelope.
 */
public abstract class Request {

    /**
     * The server address is one setting: the Java system property "hospital.server"
     * (e.g. -Dhospital.server=http://10.0.2.2:8787). Without it, this machine is used.
     */
    private static final String SERVER_PROPERTY = "hospital.server";

    private static final String DEFAULT_SERVER = "http://localhost:8787";

    public Activity activity;

    protected RequestParams params = new RequestParams();

    public Request(Activity activity) {
        this.activity = activity;
    }

    public RequestParams getParams() {
        return params;
    }

    public abstract String getUrl();

    public abstract Type getType();

    /**
     * Must agree with getType(): true for ResponseList, false for ResponseObject.
     */
    public boolean isList() {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Ends with "?", so "c=...&a=..." can be appended directly.
     */
    protected String getCommonUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + "/index.php?";
    }
}
