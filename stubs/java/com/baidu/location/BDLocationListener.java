// Stand-in for Baidu's location SDK interface com.baidu.location.BDLocationListener (not served):
// what LocationClient calls with each position, on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
