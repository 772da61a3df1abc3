/*
 * Holds a name and a placeid as a BasicEntity; both strings start empty rather than null and
 * change only through their setters.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class AddressInfo extends BasicEntity {

	private String name = "";
	private String placeid = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlaceid() {
		return placeid;
	}

	public void setPlaceid(String placeid) {
		this.placeid = placeid;
	}
}
