/*
 * Holds one address record as plain public fields with matching getters and setters, and no logic
 * between them. The accessors pair "Id" with the code-valued fields and "Name" with the *_name
 * fields. So getAreaId reads area while getAreaName reads ares_name, and the same split holds for
 * province, city and deep.
 */
package com.allavio.android.app.entity.myepet.address;

public class EntityAddressDetialInfo {

	/**
	 * Fields are public, so callers can read or write them directly and bypass the setters; both
	 * paths touch the same value.
	 */
	public String adid;
	public String province_name;
	public String province;
	public String city_name;
	public String city;
	public String ares_name;
	public String area;
	public boolean isFour;
	public String deep;
	public String deep_name;
	public String address;
	public String relaname;
	public String phonenum;

	{
		adid = "";
		province_name = "";
		province = "";
		city_name = "";
		city = "";
		ares_name = "";
		area = "";
		isFour = false;
		deep = "";
		deep_name = "";
		address = "";
		relaname = "";
		phonenum = "";
	}

	public String getAddress() {
		return address;
	}

	public String getAdid() {
		return adid;
	}

	public String getAreaId() {
		return area;
	}

	public String getAreaName() {
		return ares_name;
	}

	public String getCityId() {
		return city;
	}

	public String getCityName() {
		return city_name;
	}

	public String getDeepId() {
		return deep;
	}

	public String getDeepName() {
		return deep_name;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public String getProvinceId() {
		return province;
	}

	public String getProvinceName() {
		return province_name;
	}

	public String getRelaname() {
		return relaname;
	}

	public boolean isFour() {
		return isFour;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public void setAreaId(String area) {
		this.area = area;
	}

	/**
	 * Stores into ares_name, the field getAreaName reads; setAreaId writes the separate area
	 * field.
	 */
	public void setAreaName(String ares_name) {
		this.ares_name = ares_name;
	}

	public void setCityId(String city) {
		this.city = city;
	}

	public void setCityName(String city_name) {
		this.city_name = city_name;
	}

	public void setDeepId(String deep) {
		this.deep = deep;
	}

	public void setDeepName(String deep_name) {
		this.deep_name = deep_name;
	}

	/**
	 * Writes isFour, whose getter is isFour(), not a get-prefixed method.
	 */
	public void setFour(boolean isFour) {
		this.isFour = isFour;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public void setProvinceId(String province) {
		this.province = province;
	}

	public void setProvinceName(String province_name) {
		this.province_name = province_name;
	}

	public void setRelaname(String relaname) {
		this.relaname = relaname;
	}

}
