/*
 * Download hook for RedeemFragment's WebView, set in initData, that passes each download URL to
 * another app through ACTION_VIEW.
 */
package com.prilavia.hospital.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Downloads started in the page are handed to the browser.
 */
class RedeemDownloadListener implements DownloadListener {

    final RedeemFragment fragment;

    RedeemDownloadListener(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The fragment must still be attached to an activity, or startActivity throws.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
