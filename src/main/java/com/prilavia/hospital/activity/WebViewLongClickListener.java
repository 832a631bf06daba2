/*
 * Consumes every long press on the WebView by returning true, so the view's default long-press
 * handling does not run.
 */
package com.prilavia.hospital.activity;

import android.view.View;

class WebViewLongClickListener implements View.OnLongClickListener {

    final WebViewActivity activity;

    WebViewLongClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
