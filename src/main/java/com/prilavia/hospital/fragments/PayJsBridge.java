/*
 * Exposes two methods to JavaScript running in RedeemFragment's WebView: one starts an order
 * payment request, the other opens a URL in a new WebViewActivity. The payment reply is handled by
 * PayOrderResponseHandler, which receives the chosen payWay to pick the payment service.
 */
package com.prilavia.hospital.fragments;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.OrdersPayRequest;

public class PayJsBridge {
    final RedeemFragment fragment;
    public Context context;

    public PayJsBridge(RedeemFragment fragment, Context context){
        this.fragment = fragment;
        this.context = context;
    }

    @JavascriptInterface
    public void jsAliPay(String orderNo, String payWay){

        // The progress dialog shown here is dismissed by PayOrderResponseHandler on both success
        // and failure.
        DialogUtils.showProgressDialog(fragment.getActivity());
        OrdersPayRequest request = new OrdersPayRequest(fragment.getActivity(), orderNo, payWay);
        HttpManager.getInstance().get(request,new PayOrderResponseHandler(this,payWay));
    }

    @JavascriptInterface
    public void jsNewPage(String url, String openParam){
        WebViewActivity.start(fragment.getActivity(), url);
    }
}
