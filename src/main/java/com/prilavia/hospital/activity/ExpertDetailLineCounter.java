/*
 * Runnable posted to the description view: when run, it reads the view's line count, passes it to
 * updateDescriptionState, and removes itself from the view's queue.
 */
package com.prilavia.hospital.activity;

class ExpertDetailLineCounter implements Runnable
{

    final ExpertDetailActivity activity;

    ExpertDetailLineCounter(ExpertDetailActivity expertdetailactivity)
    {
        activity = expertdetailactivity;
    }

    @Override
    public void run()
    {
        int i = activity.describeAllView.getLineCount();
        activity.updateDescriptionState(i);
        activity.describeAllView.removeCallbacks(this);
    }
}
