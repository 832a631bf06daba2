package com.prilavia.hospital.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavia.hospital.dialog.AppUtils;

/**
 * Web pages open inside the WebView, but a page with the bridge sends other sites' pages to the
 * browser; other links (tel:, mailto:, app schemes) go to the app that handles them. Progress
 * and title are WebViewChromeClient's work.
 */
class WebViewClientImpl extends WebViewClient {

    final WebViewActivity activity;

    WebViewClientImpl(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if ((url.startsWith("http://") || url.startsWith("https://")) && (!activity.ownSite || WebViewActivity.isOwnSite(url))) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast("没有可以打开此链接的应用");
        }
        return true;
    }
}
