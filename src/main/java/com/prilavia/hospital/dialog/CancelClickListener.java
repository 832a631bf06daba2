/*
 * Dismisses the pay-failure dialog when its tv_dismiss view is clicked, and notifies no callback.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
