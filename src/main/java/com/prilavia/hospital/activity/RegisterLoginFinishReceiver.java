/*
 * Closes RegisterActivity when a login_finish broadcast arrives, such as the one
 * LoginResponseHandler sends after a successful login; other actions are ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RegisterLoginFinishReceiver extends BroadcastReceiver {
    private final RegisterActivity activity;

    RegisterLoginFinishReceiver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("login_finish".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
