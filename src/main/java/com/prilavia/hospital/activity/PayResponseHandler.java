/*
 * Handles the pay-order reply for OrderPayActivity. It hides the progress dialog on both success
 * and failure. On success it hands the returned OrderPay data to the payment manager chosen by
 * activity.payType.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.AlipayManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.manager.WxPayManager;
import com.prilavia.hospital.model.OrderPay;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class PayResponseHandler extends ResultCallback {
    private final OrderPayActivity activity;

    PayResponseHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, String message, Result result) {
        super.onResult(requestCode, message, result);
        DialogUtils.dismissProgress();
        OrderPay info = (OrderPay) result;
        // payType "1310" passes the wxresult field to WxPayManager and "12" passes Signature to
        // AlipayManager; any other value, null included, starts no payment.
        if ("1310".equals(activity.payType)) {
            WxPayManager.getInstance(activity.activity).pay(activity.activity, info.wxresult);
        } else if ("12".equals(activity.payType)) {
            AlipayManager.getInstance(activity.activity).pay(activity.activity, info.Signature);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgress();
    }
}
