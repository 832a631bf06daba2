package com.prilavia.hospital.manager;

import android.app.Activity;

/**
 * App-wide screen control.
 */
public class AppManager {

    /**
     * A forced upgrade has handed the download to the browser: every screen of the app in this
     * task is closed, so the old version cannot be used further.
     */
    public static void onForceUpgrade(Activity activity) {
        activity.finishAffinity();
    }
}
