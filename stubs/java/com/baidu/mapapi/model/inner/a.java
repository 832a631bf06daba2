// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.inner.a (not served), a planar point as
// the vendored converter com/baidu/platform/comapi/a/a.java uses it: built from (y, x), a() gives y
// and b() gives x.
package com.baidu.mapapi.model.inner;

public class a {
    private final double y;
    private final double x;

    public a(double y, double x) {
        this.y = y;
        this.x = x;
    }

    public double a() {
        return y;
    }

    public double b() {
        return x;
    }
}
