package com.prilavia.hospital.activity;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.ExpertDetailInfo;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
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
		// 8 is GONE, so the record entry is hidden after a failure.
		activity.recordImage.setVisibility(8);
	}

	@Override
	public void onListResult(int i, String s, List<? extends Result> list)
	{
		super.onListResult(i, s, list);
		list = (ArrayList) list;
		// With results, the expert block and record entry are shown (0 is VISIBLE).
		if(list.size() > 0)
		{
			activity.expert = (ExpertDetailInfo)list.get(0);
			activity.showExpert();
			activity.orderNullText.setVisibility(8);
			activity.recordImage.setVisibility(0);
			activity.expertLayout.setVisibility(0);
		} else
		{
			activity.orderNullText.setVisibility(0);
			activity.recordImage.setVisibility(8);
			// 4 is INVISIBLE: the expert block keeps its space while the empty text shows.
			activity.expertLayout.setVisibility(4);
		}
		activity.loadingLayout.setLoadingType(3);
	}
}
