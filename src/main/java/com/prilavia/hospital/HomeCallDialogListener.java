/*
 * Handles the answer to the call dialog opened by HomeCallTouchListener. On confirm it opens the
 * phone dialer prefilled with the configured number; on cancel it only defers to the base handler.
 */
package com.prilavia.hospital;

import android.content.Intent;
import android.net.Uri;

import com.prilavia.hospital.dialog.DialogButtonListener;
import com.prilavia.hospital.manager.ConfigManager;

import me.drakeet.materialdialog.MaterialDialog;

class HomeCallDialogListener extends DialogButtonListener {

    final HomeCallTouchListener listener;

    HomeCallDialogListener(HomeCallTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(MaterialDialog dialog) {
        super.onSuccess(dialog);
        // ACTION_DIAL only fills in the dialer, and the user still has to press call, so the
        // number is read from ConfigManager at the moment of confirmation.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(listener.activity.activity).getTel()));
        listener.activity.startActivity(intent);
    }

    @Override
    public void onFailure(MaterialDialog dialog) {
        super.onFailure(dialog);
    }
}
