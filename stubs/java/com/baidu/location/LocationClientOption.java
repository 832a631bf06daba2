// Stand-in for Baidu's location SDK class com.baidu.location.LocationClientOption (not served):
// how LocationClient locates. The mode picks Android's providers; the coordinate type is stored, but
// the positions are Android's own (WGS-84), with no shift into Baidu's coordinates.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    /** Kept as asked; LocationClient reports Android's WGS-84 positions whatever it says. */
    private String coorType;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }
}
