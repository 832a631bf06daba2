/*
 * Merges a page of orders into MyOrderActivity the way the evaluation list does. Page 1 replaces
 * the list, later pages append, and page advances only on a non-empty batch. It also toggles the
 * empty text by the total count.
 */
package com.prilavia.hospital.activity;

import android.view.View;

import com.prilavia.hospital.manager.ResultCallback;
import com.prilavia.hospital.model.Result;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

class MyOrderCallback extends ResultCallback
{
	final MyOrderActivity activity;

	MyOrderCallback(MyOrderActivity myorderactivity)
	{
		activity = myorderactivity;
	}

	@Override
	public void onFailure(int i, Header headers[], byte bytes[], Throwable throwable)
	{
		super.onFailure(i, headers, bytes, throwable);
		activity.refreshLayout.finishRefresh();
		activity.loadingLayout.setLoadingType(2);
	}

	@Override
	public void onListResult(int i, String s, List<? extends Result> list)
	{
		super.onListResult(i, s, list);
		ArrayList results = (ArrayList) list;
		if(results.size() > 0)
		{
			if(activity.page == 1)
				activity.orders.clear();
			activity.orders.addAll(results);
			activity.adapter.notifyDataSetChanged();
			activity.page = activity.page + 1;
		}
		// Checks the accumulated list, not the batch, so an empty later page keeps existing orders
		// on screen.
		if(activity.orders.size() == 0)
		{
			activity.emptyText.setVisibility(View.VISIBLE);
			activity.recyclerView.setEmpty();
		} else
		{
			activity.emptyText.setVisibility(View.GONE);
		}
		activity.refreshLayout.finishRefresh();
		activity.loadingLayout.setLoadingType(3);
		// Unlike the evaluation callback, an empty batch does not mark the end; only a batch of 1
		// to 9 items does.
		if(results.size() > 0 && results.size() < 10)
		{
			activity.adapter.notifyDataSetChanged();
			activity.recyclerView.setEnd("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
		}
	}
}
