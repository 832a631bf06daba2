/*
 * Checks that HomeActivity writes device positions into ConfigPrefs only while it is started,
 * feeding fixes through Robolectric's shadow LocationManager. A second test checks coordinate
 * conversions from the Baidu map library. coverHome opens all services over Home and closes it
 * again, so a callback can run while Home is stopped and Home is started again afterwards.
 */
package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.a.a;
import com.prilavia.hospital.activity.AllServeActivity;
import com.prilavia.hospital.manager.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** B2: Home locates the device while it shows; and the Baidu coordinate converter it ships. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private AppRunner runner;

    @Before
    public void setUp() {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private static Location at(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix is stamped with the moment it is simulated.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Opens a screen over Home (which stops Home) and leaves it again (which starts Home). */
    private void coverHome(Runnable meanwhile) {
        runner.click(R.id.tv_all_service);
        // The all-services screen is confirmed on top before meanwhile runs, so Home is stopped
        // during the callback.
        runner.top(AllServeActivity.class);
        meanwhile.run();
        runner.top().finish();
        runner.settle();
        runner.top(HomeActivity.class);
    }

    @Test
    public void homeStoresPositionsOnlyWhileShown() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Simulated before launch, this becomes the provider's last known fix; until the app
        // starts, prefs still return their default latitude.
        device.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 31.2304, 121.4737));
        ConfigPrefs prefs = ConfigPrefs.getInstance(app);
        assertEquals("40.001696", prefs.getLatitude());
        runner.launch();
        runner.logIn("13800000000", "counsel123");
        // Home stores the last known fix when it starts after login.
        assertEquals("the last known position", "31.2304", prefs.getLatitude());
        assertEquals("121.4737", prefs.getLongitude());

        // Home is covered and uncovered once, so the GPS fix that follows arrives while Home shows
        // and is stored.
        coverHome(() -> { });
        device.simulateLocation(at(LocationManager.GPS_PROVIDER, 39.9042, 116.4074));
        runner.settle();
        assertEquals("39.9042", prefs.getLatitude());
        assertEquals("116.4074", prefs.getLongitude());

        // A fix arriving while Home is stopped is not stored; once Home starts again, it stores
        // that fix.
        coverHome(() -> {
            device.simulateLocation(at(LocationManager.GPS_PROVIDER, 22.5431, 114.0579));
            runner.settle();
            assertEquals("Home stopped listening", "39.9042", prefs.getLatitude());
        });
        assertEquals("Home started again", "22.5431", prefs.getLatitude());
    }

    @Test
    public void coordinatesConvertBothWays() {
        // The test expects a.a on this pair to return a LatLng whose two fields are about 39.915
        // and 116.404, within 0.001.
        LatLng beijing = a.a(new com.baidu.mapapi.model.inner.a(4825923.77, 12958160.97));
        assertEquals(39.915, beijing.a, 0.001);
        assertEquals(116.404, beijing.b, 0.001);
        for (double[] point : new double[][] {{4825923.77, 12958160.97}, {-3966000.0, -6540000.0}}) {
            // Passing each pair through both a.a overloads must return it within 0.05, checked for
            // one positive and one negative pair.
            com.baidu.mapapi.model.inner.a back = a.a(a.a(new com.baidu.mapapi.model.inner.a(point[0], point[1])));
            assertEquals(point[0], back.a(), 0.05);
            assertEquals(point[1], back.b(), 0.05);
        }
        // The String overload returns null for both empty and null input.
        assertNull(a.a(""));
        assertNull(a.a((String) null));
    }
}
