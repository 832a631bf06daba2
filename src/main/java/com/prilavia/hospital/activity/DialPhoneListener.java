/*
 * Dialog button listener for PurchaseActivity: the success button opens the phone dialer with the
 * number from ConfigManager, and the failure button does nothing beyond the base class.
 */
package com.prilavia.hospital.activity;

import android.content.Intent;
import android.net.Uri;

import com.prilavia.hospital.dialog.DialogButtonListener;
import com.prilavia.hospital.manager.ConfigManager;

class DialPhoneListener extends DialogButtonListener {
    private final PurchaseActivity activity;

    DialPhoneListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(me.drakeet.materialdialog.MaterialDialog result) {
        super.onSuccess(result);
        // ACTION_DIAL only fills the dialer with the tel: URI; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConfigManager.getInstance(activity.activity).getTel()));
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(me.drakeet.materialdialog.MaterialDialog result) {
        super.onFailure(result);
    }
}
