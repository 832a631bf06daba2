/*
 * Closes LoginActivity when a broadcast with action login_finish arrives; the forgot-password
 * screen closes on the same action.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginFinishReceiver extends BroadcastReceiver
{

	final LoginActivity activity;

	LoginFinishReceiver(LoginActivity loginactivity)
	{
		activity = loginactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if("login_finish".equals(intent.getAction()))
			activity.finish();
	}
}
