/*
 * Handles the negative button of the alert from showAlertDialog: it calls onFailure with the
 * dialog before dismissing it, so the listener runs while the dialog is still open.
 */
package com.prilavia.hospital.dialog;

import android.view.View;

final class AlertNegativeListener implements View.OnClickListener {
    final DialogButtonListener listener;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    AlertNegativeListener(DialogButtonListener listener, me.drakeet.materialdialog.MaterialDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        listener.onFailure(dialog);
        dialog.dismiss();
    }
}
