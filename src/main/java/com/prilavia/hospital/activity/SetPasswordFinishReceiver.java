/*
 * Finishes its SetPasswordActivity when a login_finish broadcast arrives; other actions are
 * ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SetPasswordFinishReceiver extends BroadcastReceiver {

    final SetPasswordActivity activity;

    SetPasswordFinishReceiver(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the literal means a null action just fails the check.
        if ("login_finish".equals(action)) {
            activity.finish();
        }
    }

}
