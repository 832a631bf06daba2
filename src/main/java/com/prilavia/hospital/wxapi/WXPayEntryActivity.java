/*
 * Handles the payment result WeChat delivers to this activity: onCreate passes its intent to an
 * IWXAPI built with WxPayManager.appId, which reports the response through onResp, and onResp
 * turns the result code into one of two broadcasts for the app's own receivers.
 */
package com.prilavia.hospital.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilavia.hospital.manager.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信支付完成后由微信打开，把结果转成 "pay_success" / "pay_fail" 广播。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WxPayManager.appId);
        api.handleIntent(getIntent(), this);
        // Finishing straight after handleIntent means the activity never stays on screen; it
        // exists only to receive the result.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 为 0 代表支付成功
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // setPackage limits the broadcast to receivers inside this app's package, and the same
            // holds for the failure broadcast below.
            sendBroadcast(new Intent().setAction("pay_success").setPackage(getPackageName()));
        } else {
            sendBroadcast(new Intent().setAction("pay_fail").setPackage(getPackageName()));
        }
    }
}
