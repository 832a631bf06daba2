/*
 * Reacts to broadcasts while the home screen listens. On the payment-success action it moves the
 * pager to index 2, and for any action it then opens the autologin web page.
 */
package com.prilavia.hospital;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavia.hospital.activity.WebViewActivity;

class HomePaySuccessReceiver extends BroadcastReceiver {

    final HomeActivity activity;

    HomePaySuccessReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("MIAPaySucess")) {
            // Index 2 is the third fragment in the activity's list.
            activity.viewPager.setCurrentItem(2);
        }

        // This runs whichever action arrived, not only after a payment.
        WebViewActivity.start(activity,
                "http://app.example/specialty_test/www/www/ajax/action.php?_act=autologin");
    }

}
