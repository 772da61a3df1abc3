// Stand-in for the Baidu Location SDK's location result (not served); a fresh one holds no fix, as the SDK reports when it
// cannot locate; the client's stand-in reports a fix at a place (its point, city, district and street).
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
    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private String city, district, street;

    public BDLocation() {
    }

    BDLocation(int locType, String time) {
        this.locType = locType;
        this.time = time;
    }

    BDLocation(int locType, String time, double latitude, double longitude, String city, String district, String street) {
        this(locType, time);
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public int getLocType() { return locType; }
    public String getTime() { return time; }
    /** The SDK's "no value" coordinate. */
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return 0f; }
    public float getSpeed() { return 0f; }
    public int getSatelliteNumber() { return 0; }
    public double getAltitude() { return Double.MIN_VALUE; }
    public float getDirection() { return -1f; }
    public int getOperators() { return 0; }
    public String getAddrStr() { return city == null ? null : city + district + street; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return null; }
    public List<Poi> getPoiList() { return null; }
}
