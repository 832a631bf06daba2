/*
 * Key listener for the progress dialog. Returning true for both the down and up events of a
 * non-repeated back press keeps that press from reaching the dialog's default back handling.
 */
package com.prilavia.hospital.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // consume the first back key press
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
