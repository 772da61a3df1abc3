/*
 * Holds one key/value string pair. It is built either from two strings or from a JSONObject,
 * reading the fields "key" and "value" or two field names chosen by the caller.
 */
package com.allavio.android.app.entity.system;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityKeyValue extends BasicEntity{
	private String key ="";
	private String value = "";
	
	public EntityKeyValue(){
		super();
	}
	
	public EntityKeyValue(String key,String value){
		super();
		this.key = key;
		this.value = value;
	}
	
	public EntityKeyValue(JSONObject object){
		super();
		setValue(object, "key", "value");
	}
	
	public EntityKeyValue(JSONObject object,String keyname,String valuename){
		super();
		setValue(object, keyname, valuename);
	}
	
	/**
	 * A null object leaves both fields as empty strings. Otherwise optString gives an empty string
	 * for a missing name, so this path never stores null.
	 */
	private void setValue(JSONObject object,String keyname,String valuename){
		if(object!=null){
			key 	= object.optString(keyname);
			value 	= object.optString(valuename);
		}
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
