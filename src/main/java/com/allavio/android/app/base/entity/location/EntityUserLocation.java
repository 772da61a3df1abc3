/*
 * Stored user location; every value, latitude and longitude included, is a string that defaults to
 * empty. The JSON mapping goes through the getters and setters, so renaming one changes the stored
 * key, and saved data would no longer fill that field. These lat and lng strings are separate from
 * the numeric coordinates in SystemConfig.
 */
package com.allavio.android.app.base.entity.location;

/**
 * 用户定位结果，以JSON保存在本地（fastjson 通过 getter/setter 读写）
 */
public class EntityUserLocation {

    private String lat = "";
    private String lng = "";
    private String location = "";
    private String city = "";
    private String district = "";
    private String last_update_time = "";

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }
}
