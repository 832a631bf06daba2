/*
 * Writes the time left until the activity's deadline into its countdown text, then reposts itself
 * on the activity's handler 1000 ms later, so it keeps repeating until it is removed from that
 * handler.
 */
package com.prilavia.hospital.activity;

import com.prilavia.hospital.dialog.AppUtils;

class CountdownRunnable implements Runnable {
    private final OrderPayActivity activity;

    CountdownRunnable(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownText.setText(AppUtils.formatRemainingTime(activity.deadline));
        activity.handler.postDelayed(this, 1000);
    }
}
