/*
 * When the finger lifts, schedules ScrollFocusRunnable on the scroll view 250 ms later. Returning
 * false leaves the touch unconsumed, so the view still handles it as usual.
 */
package com.prilavia.hospital.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollOnTouchListener implements View.OnTouchListener {
    final ServiceAssessmentActivity activity;

    ScrollOnTouchListener(ServiceAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.postDelayed(new ScrollFocusRunnable(this), 250);
        }
        return false;
    }
}
