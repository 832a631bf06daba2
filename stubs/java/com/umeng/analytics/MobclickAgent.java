// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics SDK, not served). Nothing is
// sent anywhere: in debug mode each event, page resume and pause is written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onEvent(Context context, String eventId) {
        if (debugMode) {
            Log.d(TAG, "onEvent " + eventId + " in " + context.getClass().getName());
        }
    }

    public static void onResume(Context context) {
        if (debugMode) {
            Log.d(TAG, "onResume " + context.getClass().getName());
        }
    }

    public static void onPause(Context context) {
        if (debugMode) {
            Log.d(TAG, "onPause " + context.getClass().getName());
        }
    }
}
