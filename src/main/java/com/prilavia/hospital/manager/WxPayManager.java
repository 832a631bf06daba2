package com.prilavia.hospital.manager;

import android.app.Activity;
import android.content.Context;

import com.prilavia.hospital.model.WxPayInfo;

public class WxPayManager {

    private static WxPayManager instance = null;

    public static Context context;

    /**
     * Each call replaces the static context, but pay uses only its activity argument.
     */
    public static synchronized WxPayManager getInstance(Context mContext) {
        context = mContext;
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void pay(Activity activity,WxPayInfo wxPayInfo) {
        // appid is passed to e.a, to api.a and to request.c. The other request fields are copied
        // from wxPayInfo without change.
        com.tencent.b.b.h.a api = com.tencent.b.b.h.e.a(activity, wxPayInfo.appid, false);

        api.a(wxPayInfo.appid);

        com.tencent.b.b.g.a request = new com.tencent.b.b.g.a();

        request.c = wxPayInfo.appid;
        request.d = wxPayInfo.partnerid;
        request.e = wxPayInfo.prepayid;
        request.h = wxPayInfo.wxpackage;
        request.f = wxPayInfo.noncestr;
        request.g = wxPayInfo.timestamp;
        request.i = wxPayInfo.sign;
        api.a(request);
    }
}
