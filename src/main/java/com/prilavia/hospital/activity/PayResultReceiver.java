/*
 * Receives pay_success and pay_fail broadcasts for OrderPayActivity. Success opens
 * PaySuccessActivity with the order's total price and finishes the pay screen. Failure shows a
 * dialog and leaves the pay screen open, and other actions are ignored.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavia.hospital.dialog.DialogUtils;

class PayResultReceiver extends BroadcastReceiver {
    private final OrderPayActivity activity;

    PayResultReceiver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("pay_success".equals(intent.getAction())) {
            PaySuccessActivity.start(activity, activity.orderInfo.total_price);
            activity.finish();
        } else if ("pay_fail".equals(intent.getAction())) {
            DialogUtils.showPayFailureDialog(activity);
        }
    }
}
