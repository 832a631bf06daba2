/*
 * Listens for broadcasts and, when the action is exactly "MIAPaySucess", opens a WebViewActivity
 * on a fixed page using the owning MyFragment's activity; other actions are ignored.
 */
package com.prilavia.hospital.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavia.hospital.activity.WebViewActivity;

class PaySuccessReceiver extends BroadcastReceiver {
    final MyFragment fragment;

    PaySuccessReceiver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The match is case-sensitive, so the sender must use the action spelled exactly as
        // written here.
        if(action.equals("MIAPaySucess")) {
            WebViewActivity.start(fragment.getActivity(), "http://app.example/specialty_test/www/www/ajax/action.php?_act=autologin");
        }
    }
}
