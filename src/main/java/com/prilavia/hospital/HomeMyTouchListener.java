/*
 * On touch-down on the home screen's my tab, plays the same one-second bounce scaling the other
 * tab listeners use.
 */
package com.prilavia.hospital;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

class HomeMyTouchListener implements View.OnTouchListener {

    final HomeActivity activity;

    HomeMyTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ObjectAnimator.ofFloat(activity.myTab, "scaleX", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
            ObjectAnimator.ofFloat(activity.myTab, "scaleY", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
        }
        // Returning false lets the tab handle the touch itself, so it can still be checked and
        // switch the page.
        return false;
    }

}
