/*
 * Carries a contact address record as a BasicEntity: address, area, city, province, phonenum and
 * relaname, plus adid and the ares_name, city_name and province_name texts. All ten fields are
 * strings that start empty. adid can be set but has no getter in this class.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class CustomMsgInfo extends BasicEntity {

	private String address = "";
	private String area = "";
	private String city = "";
	private String phonenum = "";
	private String province = "";
	private String relaname = "";
	private String adid = "";
	/**
	 * The three *_name fields are kept apart from area, city and province. Setting one of a pair
	 * leaves the other unchanged, so a caller must fill both if it reads both.
	 */
	private String ares_name = "";
	private String city_name = "";
	private String province_name = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRelaname() {
		return relaname;
	}

	public void setRelaname(String relaname) {
		this.relaname = relaname;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setAres_name(String ares_name) {
		this.ares_name = ares_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getAres_name() {
		return ares_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getProvince_name() {
		return province_name;
	}
}
