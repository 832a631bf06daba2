/*
 * Opens the date picker. Its choice goes to BothwayInputCallback, which fills in the time label
 * and callId.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.dialog.DialogUtils;

/**
 * 点击弹出选择框，选择结果回填到界面
 */
class BothwayTimeClickListener implements android.view.View.OnClickListener {

    final BothwayCallbackActivity activity;

    BothwayTimeClickListener(BothwayCallbackActivity bothwayCallbackActivity) {
        activity = bothwayCallbackActivity;
    }

    @Override
    public void onClick(View view) {
        // The picker needs a context, so it gets the activity's activity field.
        DialogUtils.showDatePicker(activity.activity, new BothwayInputCallback(this));
    }
}
