package com.prilavia.hospital.views;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one locator (HospitalApp makes it), over a LocationClient. A new option takes effect
 * at the next start(), which is why HomeActivity stops it before setting one.
 */
public class LocationManager {
    private final LocationClient client;

    public LocationManager(Context context) {
        client = new LocationClient(context);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }
}
