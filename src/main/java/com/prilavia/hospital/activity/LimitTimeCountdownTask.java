package com.prilavia.hospital.activity;

import android.view.View;

/**
 * Shows the remaining time and reposts itself every second.
 */
class LimitTimeCountdownTask
    implements Runnable
{
	final ExpertLimitTimeDetailActivity activity;
    LimitTimeCountdownTask(ExpertLimitTimeDetailActivity expertlimittimedetailactivity)
    {
        activity = expertlimittimedetailactivity;
    }

    @Override
    public void run()
    {
        // limitTime is the deadline in seconds. Once it has passed, the row is hidden
        // and the reposting stops.
        if(activity.limitTime * 1000L < System.currentTimeMillis())
        {
            activity.limitTimeLayout.setVisibility(View.GONE);
            activity.handler.removeCallbacks(this);
            return;
        }
        // limitTime is scaled by 1000 before formatting, so 90 becomes 90000; the time left until
        // it is shown.
        activity.limitTimeView.setText(com.prilavia.hospital.dialog.AppUtils.formatRemainingTime(activity.limitTime * 1000L));
        activity.handler.postDelayed(this, 1000L);
    }
}
