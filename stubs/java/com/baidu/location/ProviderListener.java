// Part of the stand-in for Baidu's com.baidu.location.LocationClient: receives Android's provider
// updates and hands them to the client.
package com.baidu.location;

import android.location.Location;
import android.location.LocationListener;

class ProviderListener implements LocationListener {
    final LocationClient client;

    ProviderListener(LocationClient client) {
        this.client = client;
    }

    @Override
    public void onLocationChanged(Location location) {
        client.onProviderLocation(location);
    }
}
