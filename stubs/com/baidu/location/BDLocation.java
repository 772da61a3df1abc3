// Stand-in for the Baidu Location SDK's location result (not served); a fresh one holds no fix, as the SDK reports when it cannot locate.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private String time;

    public BDLocation() {
    }

    BDLocation(int locType, String time) {
        this.locType = locType;
        this.time = time;
    }

    public int getLocType() { return locType; }
    public String getTime() { return time; }
    /** The SDK's "no value" coordinate. */
    public double getLatitude() { return Double.MIN_VALUE; }
    public double getLongitude() { return Double.MIN_VALUE; }
    public float getRadius() { return 0f; }
    public float getSpeed() { return 0f; }
    public int getSatelliteNumber() { return 0; }
    public double getAltitude() { return Double.MIN_VALUE; }
    public float getDirection() { return -1f; }
    public int getOperators() { return 0; }
    public String getAddrStr() { return null; }
    public String getCity() { return null; }
    public String getDistrict() { return null; }
    public String getStreet() { return null; }
    public String getLocationDescribe() { return null; }
    public List<Poi> getPoiList() { return null; }
}
