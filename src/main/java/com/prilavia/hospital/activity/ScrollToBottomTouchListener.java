/*
 * Each time a finger lifts, schedules a scroll of the limited-time detail screen to its bottom.
 */
package com.prilavia.hospital.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollToBottomTouchListener implements View.OnTouchListener
{
    final ExpertLimitTimeDetailActivity activity;

    ScrollToBottomTouchListener(ExpertLimitTimeDetailActivity expertlimittimedetailactivity)
    {
        activity = expertlimittimedetailactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // The 250 ms delay lets the touch finish before the
        // scroll.
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            activity.scrollView.postDelayed(new ScrollToBottomTask(this), 250L);
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
