/*
 * On a successful submit from the limited-time detail screen, shows a toast and finishes that
 * activity. Failure only runs the parent handler, so the screen stays open for another try.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class LimitTimeSubmitCallback extends ResultCallback
{
	final ExpertLimitTimeDetailActivity activity;
	LimitTimeSubmitCallback(ExpertLimitTimeDetailActivity expertlimittimedetailactivity)
	{
		activity = expertlimittimedetailactivity;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		super.onFailure(i, headers, bytes, throwable);
	}

	@Override
	public void onResult(int i, String s, Result result)
	{
		super.onResult(i, s, result);
		AppUtils.showToast("提交成功");
		activity.finish();
	}
}
