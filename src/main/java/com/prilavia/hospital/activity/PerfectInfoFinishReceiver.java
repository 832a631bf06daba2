/*
 * A broadcast receiver tied to one PerfectInfoActivity; only the login_finish action acts, and any
 * other action is ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes PerfectInfoActivity when the "login_finish" broadcast arrives.
 */
class PerfectInfoFinishReceiver extends BroadcastReceiver {
    private final PerfectInfoActivity activity;

    PerfectInfoFinishReceiver(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal is the receiver of equals, so an intent with no action gives false rather
        // than throwing.
        if ("login_finish".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
