/*
 * Application setup that runs once per process: it records a static instance, initializes Logger
 * with level NONE, turns on analytics debug mode, and creates the LocationManager that
 * HomeActivity reads from the public field.
 */
package com.prilavia.hospital;

import android.app.Application;

import com.prilavia.hospital.views.LocationManager;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class HospitalApp extends Application {

    public LocationManager locationManager;

    /**
     * Null until onCreate runs.
     */
    private static HospitalApp instance;

    public static HospitalApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 日志
        Logger.init("Hospital").hideThreadInfo().logLevel(LogLevel.NONE);
        MobclickAgent.setDebugMode(true);

        locationManager = new LocationManager(getApplicationContext());
    }


}
