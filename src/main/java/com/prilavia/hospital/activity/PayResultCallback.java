/*
 * Handles the order reply by closing the progress dialog and starting payment with the manager
 * that matches payType. Failure only closes the dialog.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.AlipayManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.manager.WxPayManager;
import com.prilavia.hospital.model.OrderPay;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

/**
 * 下单结果回调，按支付方式发起支付
 */
class PayResultCallback extends ResultCallback {

    final WebJsBridge outer;
    /**
     * Chosen when the order is placed; it decides which payment manager runs.
     */
    final String payType;

    PayResultCallback(WebJsBridge webJsBridge, String type) {
        outer = webJsBridge;
        payType = type;
    }

    @Override
    public void onResult(int i, String s, Result result) {
        super.onResult(i, s, result);
        DialogUtils.dismissProgress();
        // The result is cast to OrderPay, so the request must return that type.
        final OrderPay orderPay = (OrderPay) result;
        // "1310" pays with WxPayManager and wxresult, and "12" pays with AlipayManager and
        // Signature. Any other type starts no payment.
        if ("1310".equals(payType)) {
            WxPayManager.getInstance(outer.activity.activity).pay(outer.activity.activity, orderPay.wxresult);
        } else if ("12".equals(payType)) {
            AlipayManager.getInstance(outer.activity.activity).pay(outer.activity.activity, orderPay.Signature);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        super.onFailure(i, headers, responseBody, throwable);
        // Only the dialog closes on failure, and no payment is started.
        DialogUtils.dismissProgress();
    }

}
