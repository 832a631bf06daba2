/*
 * Handles the login reply; both paths close the progress dialog. On a result, the user info and
 * the typed phone are saved to ConfigPrefs, and then status picks the next screen.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.HomeActivity;
import com.prilavia.hospital.dialog.DialogUtils;
import com.prilavia.hospital.manager.ConfigPrefs;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;
import com.prilavia.hospital.model.UserLoginInfo;

import cz.msebera.android.httpclient.Header;

class LoginCallback extends ResultCallback
{

	final LoginActivity activity;

	LoginCallback(LoginActivity loginactivity)
	{
		activity = loginactivity;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		super.onFailure(i, headers, bytes, throwable);
		DialogUtils.dismissProgress();
	}

	@Override
	public void onResult(int i, String s, Result result)
	{
		super.onResult(i, s, result);
		// The cast assumes a UserLoginInfo; the info is kept on the activity as well as saved to
		// prefs.
		activity.loginInfo = (UserLoginInfo)result;
		DialogUtils.dismissProgress();
		ConfigPrefs.getInstance(activity.activity).saveUserInfo(activity.loginInfo);
		ConfigPrefs.getInstance(activity.activity).setMobile(activity.phone);
		// Status "1" opens PerfectInfoActivity; any other value opens HomeActivity with true.
		if(activity.loginInfo.status.equals("1"))
		{
			PerfectInfoActivity.start(activity.activity);
			return;
		} else
		{
			HomeActivity.start(activity.activity, true);
			return;
		}
	}
}
