// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLng (not served), as the vendored
// converter com/baidu/platform/comapi/a/a.java uses it: a latitude a and a longitude b.
package com.baidu.mapapi.model;

public class LatLng {
    /** Latitude. */
    public final double a;
    /** Longitude. */
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }
}
