/*
 * Passes a WebView's loading progress and page title to HomePageFragment, updating its progress
 * bar, title text and loading layout.
 */
package com.prilavia.hospital.fragments;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HomePageWebChromeClient extends WebChromeClient {

    final HomePageFragment fragment;

    HomePageWebChromeClient(HomePageFragment mFragment) {
        fragment = mFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        fragment.progressBar.setProgress(newProgress);
        // The bar is hidden when progress reaches 100; nothing in this class makes it visible
        // again.
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // A title containing either browser error text, or "forbidden" in any letter case, sets
        // the loading layout to type 2 and the title is not shown. Any other title is set as the
        // fragment's title and the layout is set to type 3.
        if (title.contains("找不到网页") || title.contains("网页无法打开") || title.toLowerCase().contains("forbidden")) {

            fragment.loadingLayout.setLoadingType(2);

        } else {

            fragment.setTitleText(title);
            fragment.loadingLayout.setLoadingType(3);
        }
    }
}
