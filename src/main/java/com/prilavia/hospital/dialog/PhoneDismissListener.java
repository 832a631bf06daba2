/*
 * Handles the cancel view of the phone dialog: it calls onDialogClosed with the dialog before
 * dismissing it, so the callback runs while the dialog is still open.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;
import android.view.View;

final class PhoneDismissListener implements View.OnClickListener {
    final DialogCallback listener;
    final Dialog dialog;

    PhoneDismissListener(DialogCallback listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onDialogClosed(dialog);
        dialog.dismiss();
    }
}
