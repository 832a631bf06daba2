/*
 * Retry hook that resets page to 1 and requests orders again, so the results replace the list.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

class MyOrderRetryListener implements RetryListener
{
	final MyOrderActivity activity;

	MyOrderRetryListener(MyOrderActivity myorderactivity)
	{
		activity = myorderactivity;
	}

	@Override
	public void onRetry()
	{
		activity.page = 1;
		activity.requestOrders();
	}
}
