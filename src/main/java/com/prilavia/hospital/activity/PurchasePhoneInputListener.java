/*
 * Dialog callback for the purchase screen's phone field: confirming fills the field, closing
 * changes nothing.
 */
package com.prilavia.hospital.activity;

import android.app.Dialog;
import android.graphics.Color;

import com.prilavia.hospital.dialog.DialogCallback;

/**
 * Writes the confirmed dialog text into the phone field and switches its colour.
 */
class PurchasePhoneInputListener implements DialogCallback {
    private final PurchaseActivity activity;

    PurchasePhoneInputListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Closing without confirming leaves the field's text and colour as they were.
     */
    @Override
    public void onDialogClosed(Dialog dialog) {

    }

    @Override
    public void onDialogConfirmed(Dialog dialog, String content) {
        activity.phoneText.setText(content);
        // Color.parseColor reads "#4a4a4a" as an opaque RGB colour, so the text becomes fully
        // opaque dark grey.
        activity.phoneText.setTextColor(Color.parseColor("#4a4a4a"));
    }
}
