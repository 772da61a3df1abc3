/*
 * Pairs two public strings, a city and a second address value, both set by the constructor.
 */
package com.allavio.android.app.manager.otto.ottoevent.index;

public class LocationEvent {

    public String location_city; // 城市地址
    public String addressepet;//客厅与院子

    public LocationEvent(String location_city, String addressepet) {
        this.location_city = location_city;
        this.addressepet = addressepet;
    }
}
