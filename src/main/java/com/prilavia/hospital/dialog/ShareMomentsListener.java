/*
 * Handles the ll_py view of the share sheet: it dismisses the dialog first and then reports index
 * 1 to IndexSelectListener.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;
import android.view.View;

final class ShareMomentsListener implements View.OnClickListener {
    final Dialog dialog;
    final IndexSelectListener listener;

    ShareMomentsListener(Dialog dialog, IndexSelectListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        listener.onIndexSelected(1);
    }
}
