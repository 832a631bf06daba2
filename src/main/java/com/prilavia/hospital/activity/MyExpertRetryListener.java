/*
 * Retry hook for MyExpertActivity; with no paging state to reset, the request is simply issued
 * again.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

/**
 * Retry reruns requestExpert.
 */
class MyExpertRetryListener implements RetryListener
{
	final MyExpertActivity activity;

	MyExpertRetryListener(MyExpertActivity experactivity)
	{
		activity = experactivity;
	}

	@Override
	public void onRetry()
	{
		activity.requestExpert();
	}
}
