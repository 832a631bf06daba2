/*
 * Broadcast receiver that closes the forgot-password screen when an intent with action
 * login_finish arrives; any other action is ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ForgetPasswordFinishReceiver extends BroadcastReceiver
{

    final ForgetPasswordActivity activity;

    ForgetPasswordFinishReceiver(ForgetPasswordActivity forgetpasswordactivity)
    {
        activity = forgetpasswordactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Calling equals on the constant means a null action is simply not matched.
        if("login_finish".equals(intent.getAction()))
            activity.finish();
    }
}
