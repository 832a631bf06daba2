/*
 * Applies the expert-detail reply to ExpertDetailActivity. It stores the result as detailInfo and
 * fills the screen only when that is non-null. Success sets loading type 3 either way, and failure
 * sets type 2.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

class ExpertDetailCallback extends ResultCallback
{
	final ExpertDetailActivity activity;
	ExpertDetailCallback(ExpertDetailActivity expertdetailactivity)
	{
		activity = expertdetailactivity;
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
		// The cast assumes the request yields an ExpertDetailInfo; a null result is stored too,
		// replacing any earlier detail.
		activity.detailInfo = (ExpertDetailInfo)result;
		if(activity.detailInfo != null)
			activity.showDetail();
		activity.loadingLayout.setLoadingType(3);
	}
}
