/*
 * An event with two public strings, a located city and an address string, both set by the
 * constructor.
 */
package com.allavio.android.app.base.otto.ottoevent.index;

/**
 * 首页定位事件
 */
public class LocationEvent {
	public String location_city = "";
	public String addressepet = "";

	public LocationEvent(String location_city,String addressepet) {
		super();
		this.location_city = location_city;
		this.addressepet = addressepet;
	}

}
