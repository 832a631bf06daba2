/*
 * Retry hook that resets page to 1 before requesting, so the reply replaces the list rather than
 * appending.
 */
package com.prilavia.hospital.activity;

class EvaluateRetryListener implements com.prilavia.hospital.views.RetryListener
{

	final EvaluateActivity activity;

	EvaluateRetryListener(EvaluateActivity evaluateactivity)
	{
		activity = evaluateactivity;
	}

	@Override
	public void onRetry()
	{
		activity.page = 1;
		activity.requestEvaluations();
	}
}
