/*
 * Turns the server's reply to an order payment request into a payment call: it hides the progress
 * dialog PayJsBridge showed, casts the result to OrderPay and hands the matching signed data to
 * the WeChat or Alipay manager according to the pay type the bridge passed in.
 */
package com.prilavia.hospital.fragments;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.AlipayManager;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.manager.WxPayManager;
import com.prilavia.hospital.model.OrderPay;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class PayOrderResponseHandler extends ResultCallback {
    final PayJsBridge bridge;
    final String payType;

    PayOrderResponseHandler(PayJsBridge bridge, String payType) {
        this.bridge = bridge;
        this.payType = payType;
    }

    @Override
    public void onResult(int i,String s, Result result) {
        super.onResult(i,s, result);
        DialogUtils.dismissProgress();
        OrderPay orderPay = (OrderPay)result;
        // "1310" pays through WeChat, "12" through Alipay
        if("1310".equals(payType)) {
            WxPayManager wxPayManager = WxPayManager.getInstance(bridge.fragment.getActivity());
            wxPayManager.pay(bridge.fragment.getActivity(), orderPay.wxresult);
        }else if("12".equals(payType)) {
            AlipayManager alipayManager = AlipayManager.getInstance(bridge.fragment.getActivity());
            alipayManager.pay(bridge.fragment.getActivity(), orderPay.Signature);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        super.onFailure(i, headers, bytes, throwable);
        // Failures also dismiss the dialog so it does not stay over the page.
        DialogUtils.dismissProgress();
    }
}
