/*
 * Receives the result of a text-input dialog on PurchaseActivity: a confirmed entry is written
 * into nameText and recoloured to #4a4a4a, while closing the dialog changes nothing.
 */
package com.prilavia.hospital.activity;

import android.app.Dialog;
import android.graphics.Color;

import com.prilavia.hospital.dialog.DialogCallback;

class PurchaseNameInputListener implements DialogCallback {
    private final PurchaseActivity activity;

    PurchaseNameInputListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClosed(Dialog dialog) {

    }

    @Override
    public void onDialogConfirmed(Dialog dialog, String content) {
        activity.nameText.setText(content);
        activity.nameText.setTextColor(Color.parseColor("#4a4a4a"));
    }
}
