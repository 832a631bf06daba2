/*
 * An object exposed to a WebView's JavaScript. Its single @JavascriptInterface method lets a page
 * open a URL in a new WebViewActivity.
 */
package com.prilavia.hospital.fragments;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.prilavia.hospital.activity.WebViewActivity;

public class JsBridge {

    public Context context;

    final HomePageFragment fragment;

    public JsBridge(HomePageFragment mFragment, Context mContext) {
        fragment = mFragment;
        context = mContext;
    }

    @JavascriptInterface
    public void jsNewPage(String url, String title) {


        // Only the url is passed on; the title argument is not used.
        WebViewActivity.start(fragment.getActivity(), url);

    }
}
