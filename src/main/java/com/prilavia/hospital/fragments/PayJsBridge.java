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
    public void jsAliPay(String goodsName, String callbackJs){

        DialogUtils.showProgressDialog(fragment.getActivity());
        OrdersPayRequest request = new OrdersPayRequest(fragment.getActivity(), goodsName, callbackJs);
        HttpManager.getInstance().get(request,new PayOrderResponseHandler(this,callbackJs));
    }

    @JavascriptInterface
    public void jsNewPage(String url, String openParam){
        WebViewActivity.start(fragment.getActivity(), url);
    }
}
