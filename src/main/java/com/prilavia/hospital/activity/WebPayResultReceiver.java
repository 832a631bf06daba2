/*
 * Receives payment outcome broadcasts for WebViewActivity: pay_success shows a toast and then a
 * dialog asking whether to start the test, whose buttons go to PaySuccessDialogListener; pay_fail
 * only shows a toast.
 */
package com.prilavia.hospital.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.dialog.DialogUtils;

class WebPayResultReceiver extends BroadcastReceiver {

    final WebViewActivity activity;

    WebPayResultReceiver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any action other than these two does nothing.
        if ("pay_success".equals(action)) {
            //支付成功,弹框提醒是否要进行测试
            AppUtils.showToast("支付成功");
            // The dialog is built on activity.activity, and the listener is given this receiver
            // rather than the activity.
            DialogUtils.showAlertDialog(activity.activity, "支付成功", "您已付款成功,是否要进行MIA测试?", "是的", "取消", new PaySuccessDialogListener(this));

        } else if ("pay_fail".equals(action)) {
            AppUtils.showToast("支付失败");
        }
    }

}
