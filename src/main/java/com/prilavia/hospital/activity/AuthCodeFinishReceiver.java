/*
 * Closes AuthCodeActivity when a broadcast with the action "login_finish" arrives; any other
 * action is ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到 login_finish 广播时 finish 自己
 */
class AuthCodeFinishReceiver extends BroadcastReceiver
{

    final AuthCodeActivity activity;

    AuthCodeFinishReceiver(AuthCodeActivity authCodeActivity)
    {
        activity = authCodeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Calling equals on the constant keeps a null action from throwing; it just fails the
        // check.
        if ("login_finish".equals(intent.getAction()))
        {
            activity.finish();
        }
    }
}
