/*
 * On touch-down on the redeem tab, plays the one-second bounce scaling and opens the purchase
 * screen directly instead of switching a pager page.
 */
package com.prilavia.hospital;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.prilavia.hospital.activity.PurchaseActivity;

class HomeRedeemTouchListener implements View.OnTouchListener {

    final HomeActivity activity;

    HomeRedeemTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ObjectAnimator.ofFloat(activity.redeemTab, "scaleX", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
            ObjectAnimator.ofFloat(activity.redeemTab, "scaleY", 1.0f, 1.5f, 0.8f,
                    1.2f, 0.9f, 1.0f).setDuration(1000).start();
            PurchaseActivity.start(activity.activity);
        }
        // Returning true consumes the touch, so the tab's own click handling does not run for this
        // gesture.
        return true;
    }
}
