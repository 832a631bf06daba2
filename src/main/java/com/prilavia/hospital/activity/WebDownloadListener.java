/*
 * WebView download hook for WebViewActivity that opens the file's URL with ACTION_VIEW instead of
 * saving it in the app.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Downloads started in the page are handed to the browser.
 */
class WebDownloadListener implements DownloadListener {

    final WebViewActivity activity;

    WebDownloadListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, disposition, mime type and length are not passed
        // on.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
