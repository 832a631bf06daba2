/*
 * Exposes methods to scripts in a WebView page through @JavascriptInterface. Calls that open
 * dialogs or screens from the page are posted to the UI thread with runOnUiThread. Payment goes
 * through HttpManager, with PayResultCallback receiving the result. A new page opens only for a
 * URL that WebViewActivity.isOwnSite accepts.
 */
package com.prilavia.hospital.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.HttpManager;
import com.prilavia.hospital.request.OrdersPayRequest;

public class WebJsBridge {

    final WebViewActivity activity;
    public Context context;

    public WebJsBridge(WebViewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * The userId from the script becomes the content passed to ExpertDetailActivity.
     */
    @JavascriptInterface
    public void detail(final String userId) {
        activity.runOnUiThread(new ExpertDetailRunnable(this, userId));
    }


    @JavascriptInterface
    public void back() {
        activity.finish();
    }

    /**
     * The pay method string is sent with the request and also given to PayResultCallback, so it
     * can handle the result for the chosen method.
     */
    @JavascriptInterface
    public void jsAliPay(final String orderNo, String payWay) {
        DialogUtils.showProgressDialog(activity.activity);
        OrdersPayRequest request = new OrdersPayRequest(activity.activity, orderNo, payWay);
        HttpManager.getInstance().get(request, new PayResultCallback(this, payWay));
    }

    @JavascriptInterface
    public void jsNewPage(String url, String title) {
        // URLs that isOwnSite rejects are ignored without any message; the title argument is not
        // used.
        if (WebViewActivity.isOwnSite(url)) {
            WebViewActivity.start(activity.activity, url);
        }
    }

    @JavascriptInterface
    public void share(final String shareTitle, final String shareUrl, final String shareImage, final String shareDesc) {
        activity.runOnUiThread(new ShareRunnable(this, shareTitle, shareDesc, shareUrl, shareImage));
    }

}
