package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Loads the user's expert. Only the first item of the list is used.
 */
class MyExpertCallback extends ResultCallback
{
	final MyExpertActivity activity;

	MyExpertCallback(MyExpertActivity experactivity)
	{
		activity = experactivity;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		super.onFailure(i, headers, bytes, throwable);
		activity.loadingLayout.setLoadingType(2);
		// The record entry is hidden after a failure.
		activity.recordImage.setVisibility(View.GONE);
	}

	@Override
	public void onListResult(int i, String s, List<? extends Result> list)
	{
		super.onListResult(i, s, list);
		// With results, the expert block and record entry are shown.
		if(list.size() > 0)
		{
			activity.expert = (ExpertDetailInfo)list.get(0);
			activity.showExpert();
			activity.orderNullText.setVisibility(View.GONE);
			activity.recordImage.setVisibility(View.VISIBLE);
			activity.expertLayout.setVisibility(View.VISIBLE);
		} else
		{
			activity.orderNullText.setVisibility(View.VISIBLE);
			activity.recordImage.setVisibility(View.GONE);
			// INVISIBLE: the expert block keeps its space while the empty text shows.
			activity.expertLayout.setVisibility(View.INVISIBLE);
		}
		activity.loadingLayout.setLoadingType(3);
	}
}
