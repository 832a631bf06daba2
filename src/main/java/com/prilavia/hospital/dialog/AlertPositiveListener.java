/*
 * Handles the positive button of the alert from showAlertDialog: it dismisses the dialog first and
 * then calls onSuccess with it, the reverse of the negative handler's order.
 */
package com.prilavia.hospital.dialog;

import android.view.View;

final class AlertPositiveListener implements View.OnClickListener {
    final me.drakeet.materialdialog.MaterialDialog dialog;
    final DialogButtonListener listener;

    AlertPositiveListener(me.drakeet.materialdialog.MaterialDialog dialog, DialogButtonListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onSuccess(dialog);
    }
}
