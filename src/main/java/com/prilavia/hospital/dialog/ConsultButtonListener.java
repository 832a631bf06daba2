/*
 * Button listener that opens a WebViewActivity on the consultation URL held by ConfigManager.
 */
package com.prilavia.hospital.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilavia.hospital.activity.WebViewActivity;
import com.prilavia.hospital.manager.ConfigManager;

/**
 * The pay-failure dialog's consult button: opens the online consultation page.
 */
final class ConsultButtonListener implements View.OnClickListener {
    final Context context;

    ConsultButtonListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The stored context must be an Activity, or the cast throws ClassCastException; the URL
        // is read at click time, not when the listener is made.
        WebViewActivity.start((Activity) context, ConfigManager.getInstance(context).getEmotionUrl());
    }
}
