// Stand-in for Baidu's location SDK class com.baidu.location.LocationClient (not served): locates
// through Android's own android.location.LocationManager. start() reports the newest position the
// device already knows, then the updates of the providers the option's mode picks, on the main
// looper; stop() removes the updates. Without location permission it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Positions come straight from Android's providers, tagged with Baidu's locType codes 61, 65 or
 * 161, with no Baidu location service behind them and no shift into Baidu coordinates, so the
 * option's coordinate type changes nothing. The cached position is reported inside start() itself,
 * so only listeners registered before start() receive it.
 */
public class LocationClient {

    private static final String TAG = "LocationClient";
    /** Shortest time between two updates from one provider. */
    private static final long UPDATE_INTERVAL_MS = 1000;

    private static final String[] KNOWN_PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final ProviderListener providerListener = new ProviderListener(this);
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes effect at the next start().
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        Location last = lastKnownLocation();
        if (last != null) {
            report(last, BDLocation.TypeCacheLocation);
        }
        List<String> available = manager.getAllProviders();
        for (String provider : providersFor(option.getLocationMode())) {
            if (available.contains(provider)) {
                try {
                    // Updates keep arriving, at most one a second per provider, until stop(),
                    // whatever the option says; Baidu's SDK follows the option's scan span instead
                    // and by default locates only once.
                    manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, providerListener,
                            Looper.getMainLooper());
                } catch (SecurityException e) {
                    Log.w(TAG, "no permission for " + provider + " updates", e);
                }
            }
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        manager.removeUpdates(providerListener);
    }

    /**
     * A position from one of the requested providers.
     */
    void onProviderLocation(Location location) {
        int locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        report(location, locType);
    }

    private static String[] providersFor(LocationClientOption.LocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[] {LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[] {LocationManager.GPS_PROVIDER};
            default:
                return new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    /**
     * The most recent of the positions the providers that exist already know, or null.
     */
    private Location lastKnownLocation() {
        List<String> available = manager.getAllProviders();
        Location newest = null;
        for (String provider : KNOWN_PROVIDERS) {
            if (!available.contains(provider)) {
                continue;
            }
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                Log.w(TAG, "no permission for the last " + provider + " position", e);
                continue;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private void report(Location location, int locType) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setLocType(locType);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
