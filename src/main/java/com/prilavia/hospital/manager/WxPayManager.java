/*
 * Singleton that starts a WeChat Pay request. It creates an IWXAPI for the order's app id,
 * registers that id, and sends a PayReq built from a server-provided WxPayInfo.
 */
package com.prilavia.hospital.manager;

import android.app.Activity;
import android.content.Context;

import com.prilavia.hospital.model.WxPayInfo;

public class WxPayManager {

    private static WxPayManager instance = null;

    public static Context context;

    public static String appId;

    public static synchronized WxPayManager getInstance(Context mContext) {
        context = mContext;
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    public void pay(Activity activity,WxPayInfo wxPayInfo) {
        // appid is passed to createWXAPI, registerApp and request.appId. The other fields are copied
        // from wxPayInfo without change.
        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(activity, wxPayInfo.appid, false);

        api.registerApp(wxPayInfo.appid);
        // Stored statically so other code can read the app id of the payment started most
        // recently.
        appId = wxPayInfo.appid;

        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();

        request.appId = wxPayInfo.appid;
        request.partnerId = wxPayInfo.partnerid;
        request.prepayId = wxPayInfo.prepayid;
        request.packageValue = wxPayInfo.wxpackage;
        request.nonceStr = wxPayInfo.noncestr;
        request.timeStamp = wxPayInfo.timestamp;
        request.sign = wxPayInfo.sign;
        // This method returns nothing to its caller, so the payment outcome does not come back
        // through this call.
        api.sendReq(request);
    }
}
