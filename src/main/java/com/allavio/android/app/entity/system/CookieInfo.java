/*
 * Plain holder for one cookie's key and value plus an id, all starting as empty strings; the
 * two-argument constructor sets key and value and leaves the id empty.
 */
package com.allavio.android.app.entity.system;

public class CookieInfo {
	public String id = "";
	//Cookie的键
	public String cookieKey = "";
	//值
	public String cookieValue = "";

	public CookieInfo(){
		super();
	}

	public CookieInfo(String key,String value){
		super();
		this.cookieKey 		= key;
		this.cookieValue 	= value;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return cookieKey;
	}

	public String getValue() {
		return cookieValue;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.cookieKey = key;
	}

	public void setValue(String value) {
		this.cookieValue = value;
	}

}
