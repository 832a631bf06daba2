/*
 * When the payment-success dialog is confirmed, broadcasts the MIAPaySucess action and closes the
 * activity held by the result receiver.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;

import com.prilavia.hospital.dialog.DialogButtonListener;

class PaySuccessDialogListener extends DialogButtonListener {

    final WebPayResultReceiver receiver;

    PaySuccessDialogListener(WebPayResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog response) {
        super.onSuccess(response);
        // The broadcast is sent before finishing so other screens listening for that action get it
        // while this one closes.
        receiver.activity.sendBroadcast(new Intent("MIAPaySucess"));
        receiver.activity.finish();
    }

}
