/*
 * Callback pair for a dialog: confirmation that carries a string, or closing.
 */
package com.prilavia.hospital.dialog;

import android.app.Dialog;

public interface DialogCallback{
    void onDialogConfirmed(Dialog dialog, String data);

    void onDialogClosed(Dialog dialog);
}
