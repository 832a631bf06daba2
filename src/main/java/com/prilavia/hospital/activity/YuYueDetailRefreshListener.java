package com.prilavia.hospital.activity;

import com.prilavia.hospital.views.RetryListener;

class YuYueDetailRefreshListener implements RetryListener
{

    final YuYueDetailActivity activity;

    YuYueDetailRefreshListener(YuYueDetailActivity yuYueDetailActivity)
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
