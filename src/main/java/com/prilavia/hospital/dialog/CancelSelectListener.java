/*
 * Handles the cancel view of the call dialog: it dismisses the dialog first and then calls
 * onFailure with null, so the listener never gets the dialog from here.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelSelectListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogButtonListener listener;

    CancelSelectListener(Dialog dialog, DialogButtonListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onFailure(null);
    }
}
