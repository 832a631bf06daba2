/*
 * On each touch-down on the home screen's phone image, plays a one-second bounce of the image and
 * opens the call dialog. HomeCallDialogListener handles the dialog's answer.
 */
package com.prilavia.hospital;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.prilavia.hospital.dialog.DialogUtils;

class HomeCallTouchListener implements View.OnTouchListener {

    final HomeActivity activity;

    HomeCallTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Scale runs 1.0, 1.5, 0.8, 1.2, 0.9, 1.0 in five steps over 1000 ms, so the image
            // ends at its normal size.
            ObjectAnimator.ofFloat(activity.phoneImage, "scaleX", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
            ObjectAnimator.ofFloat(activity.phoneImage, "scaleY", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
            DialogUtils.showCallDialog(activity.activity, new HomeCallDialogListener(this));
        }
        // Returning true consumes the gesture, so the view's own click handling does not run for
        // it.
        return true;
    }

}
