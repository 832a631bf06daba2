/*
 * Ends the splash screen. When no user id is saved it first opens the forced login screen, and in
 * every case it then finishes the splash activity.
 */
package com.prilavia.hospital;

import com.prilavia.hospital.activity.ForceLoginActivity;
import com.prilavia.hospital.dialog.AppUtils;
import com.prilavia.hospital.manager.ConfigPrefs;

class SplashFinishRunnable implements Runnable {

    final SplashActivity activity;

    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isEmpty(ConfigPrefs.getInstance(activity).getUserId()))
            ForceLoginActivity.start(activity);
        activity.finish();
    }

}
