/*
 * Handler, running on the thread that created AlipayManager, that turns the Alipay result message
 * into a broadcast limited to this app. Only what == 1 is handled: PayResult parses the result
 * string, status 9000 sends pay_success, and any other status, including a missing one, sends
 * pay_fail.
 */
package com.prilavia.hospital.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class PayHandler extends Handler {
    final AlipayManager manager;

    PayHandler(AlipayManager alipayManager) {
        manager = alipayManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult result = new PayResult(manager, (String) msg.obj);
                result.parseResult();

                String resultStatus = result.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                String packageName = AlipayManager.context.getPackageName();
                if (TextUtils.equals(resultStatus, "9000")) {
                    AlipayManager.context.sendBroadcast(new Intent().setAction("pay_success").setPackage(packageName));
                } else {
                    AlipayManager.context.sendBroadcast(new Intent().setAction("pay_fail").setPackage(packageName));
                }
                break;
            }
            default:
                break;
        }
    }
}
