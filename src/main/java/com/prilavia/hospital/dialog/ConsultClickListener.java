/*
 * Opens WebViewActivity with an empty string argument on click. The stored context is cast to
 * Activity, so it must be an Activity or the cast throws ClassCastException.
 */
package com.prilavia.hospital.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilavia.hospital.activity.WebViewActivity;

final class ConsultClickListener implements View.OnClickListener {
    final Context context;

    ConsultClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start((Activity) context, "");
    }
}
