/*
 * Holds one address entry from the server: its id, text and default flag, all as strings, with
 * plain getters and setters.
 */
package com.allavio.android.app.entity;

public class AddressEsInfo {
	/** 地址ID */
	public String Adid;
	/** 地址 */
	public String Address;
	/** 是否默认 */
	public String Default;
	
	public String getDefault() {
		return Default;
	}

	public void setDefault(String default1) {
		Default = default1;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getAdid() {
		return Adid;
	}

	public void setAdid(String adid) {
		Adid = adid;
	}
}
