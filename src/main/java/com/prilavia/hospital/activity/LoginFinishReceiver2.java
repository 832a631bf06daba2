package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes PerfectInfoActivity when the "login_finish" broadcast arrives.
 */
class LoginFinishReceiver2 extends BroadcastReceiver {
    private final PerfectInfoActivity activity;

    LoginFinishReceiver2(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("login_finish".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
