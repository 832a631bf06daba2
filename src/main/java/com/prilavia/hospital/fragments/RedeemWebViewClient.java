package com.prilavia.hospital.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavia.hospital.dialog.AppUtils;

/**
 * Web pages open inside the WebView; other links (tel:, app schemes) go to the app that handles
 * them. Each page start shows the progress bar again, which the chrome client hides at 100. A
 * failed main page shows the loading layout's error view; its retry reloads fragment.url.
 */
class RedeemWebViewClient extends WebViewClient {

    final RedeemFragment fragment;

    RedeemWebViewClient(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast("没有可以打开此链接的应用");
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called for main-page failures only (no connection, unknown host, timeout).
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.loadingLayout.setLoadingType(2);
    }
}
