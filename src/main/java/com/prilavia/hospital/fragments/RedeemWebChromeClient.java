/*
 * Reports WebView loading to RedeemFragment: page progress drives its progress bar, and the
 * received page title decides whether the loading layout shows type 2 or type 3 and whether the
 * fragment's title is set.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RedeemWebChromeClient extends WebChromeClient {
    final RedeemFragment fragment;

    RedeemWebChromeClient(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        fragment.progressBar.setProgress(newProgress);
        // The bar is hidden only on reaching 100; a value such as 60 just moves the bar.
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Error pages are recognized by their title
        if (title.contains("找不到网页") || title.contains("网页无法打开") || title.toLowerCase().contains("forbidden")) {
            // Lowercasing catches "Forbidden" and "FORBIDDEN" alike; a matching page's title is
            // not shown.
            fragment.loadingLayout.setLoadingType(2);
        } else {
            fragment.setTitleText(title);
            fragment.loadingLayout.setLoadingType(3);
        }
    }
}
