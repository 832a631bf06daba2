package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

/**
 * Retry reruns requestDetail. This screen keeps no page counter.
 */
class ExpertDetailRetryListener
    implements RetryListener
{

    final ExpertDetailActivity activity;

    ExpertDetailRetryListener(ExpertDetailActivity expertdetailactivity)
    {
        activity = expertdetailactivity;
    }

    @Override
    public void onRetry()
    {
        activity.requestDetail();
    }
}
