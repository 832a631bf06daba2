/*
 * Singleton that sends Request objects through one shared AsyncHttpClient and routes each reply to
 * a ResponseHandler wrapping the caller's ResultCallback. Before sending, it records the
 * URL-plus-params string in pendingRequests, and ResponseHandler removes it when the request
 * completes. Key and value are the same string, so identical requests collapse into one entry.
 */
package com.prilavia.hospital.manager;

import com.prilavia.hospital.request.Request;
import com.google.gson.Gson;
import com.loopj.android.http.PersistentCookieStore;

import java.util.HashMap;

public class HttpManager {

    private static com.loopj.android.http.AsyncHttpClient client;

    private static HttpManager instance = null;

    Gson gson = new Gson();

    HashMap<String, String> pendingRequests = new HashMap<String, String>();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
            // The client is created together with the instance, so it exists only after the first
            // getInstance call.
            client = new com.loopj.android.http.AsyncHttpClient();
        }
        return instance;
    }

    public void get(Request request, ResultCallback callback) {
        pendingRequests.put(request.getUrl() + "?" +request.getParams().toString(),  request.getUrl()+"?" +request.getParams().toString());
        // A new cookie store built from this request's activity is handed to the shared client
        // before every send, replacing the previous one.
        client.setCookieStore(new PersistentCookieStore(request.activity));
        client.get(request.getUrl(), request.getParams(),new ResponseHandler( this,request,callback));
    }

    public void post(Request request, ResultCallback callback) {
        pendingRequests.put(request.getUrl() + "?" +request.getParams().toString(),  request.getUrl()+"?" +request.getParams().toString());
        // As in get, a fresh cookie store from this request's activity replaces the client's
        // current one before sending.
        client.setCookieStore(new PersistentCookieStore(request.activity));
        client.post(request.getUrl(), request.getParams(), new ResponseHandler( this,request,callback));
    }
}
