/*
 * When the update dialog is confirmed, opens the update URL from the version check with an
 * ACTION_VIEW intent, started from the settings activity.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;
import android.net.Uri;

import com.prilavia.hospital.dialog.DialogButtonListener;
import com.prilavia.hospital.model.CheckUpdateInfo;

class UpdateDialogListener extends DialogButtonListener {

    final CheckUpdateCallback parent;
    final CheckUpdateInfo info;

    UpdateDialogListener(CheckUpdateCallback parent, CheckUpdateInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog response) {
        super.onSuccess(response);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The URL comes from the server's CheckUpdateInfo. Uri.parse does not validate it, so the
        // system picks a handler, such as a browser, by the URI's form.
        Uri content_url = Uri.parse(info.url);
        intent.setData(content_url);
        parent.activity.startActivity(intent);
    }

    @Override
    public void onFailure(me.drakeet.materialdialog.MaterialDialog response) {
        super.onFailure(response);
    }

}
