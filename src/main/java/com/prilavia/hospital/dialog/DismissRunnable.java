/*
 * Dismisses the stored dialog when run. showCallPhoneDialog posts it 5000 ms after showing its
 * dialog.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;

final class DismissRunnable implements Runnable {
    final Dialog dialog;

    DismissRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
