/*
 * Applies the reply for the limited-time expert detail. The result goes into detailInfo, and
 * bindData runs only when that is non-null. Success sets loading type 3 either way, and failure
 * sets type 2.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class LimitTimeDetailCallback extends ResultCallback
{
	final ExpertLimitTimeDetailActivity activity;

	LimitTimeDetailCallback(ExpertLimitTimeDetailActivity expertlimittimedetailactivity)
	{
		activity = expertlimittimedetailactivity;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		super.onFailure(i, headers, bytes, throwable);
		activity.loadingLayout.setLoadingType(2);
	}

	@Override
	public void onResult(int i, String s, Result result)
	{
		super.onResult(i, s, result);
		// A null result still overwrites detailInfo.
		activity.detailInfo = (ExpertDetailInfo)result;
		if(activity.detailInfo != null)
			activity.bindData();
		activity.loadingLayout.setLoadingType(3);
	}
}
