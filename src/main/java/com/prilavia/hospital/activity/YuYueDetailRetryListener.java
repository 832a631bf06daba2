package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

class YuYueDetailRetryListener implements RetryListener
{

    final YuYueDetailActivity activity;

    YuYueDetailRetryListener(YuYueDetailActivity yuYueDetailActivity)
    {
        activity = yuYueDetailActivity;
    }

    /**
     * Retry only calls requestDetail again, with nothing reset first.
     */
    @Override
    public void onRetry()
    {
        activity.requestDetail();
    }
}
