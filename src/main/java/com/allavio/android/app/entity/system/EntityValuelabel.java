/*
 * Holds a value and a display label, read from a JSONObject under caller-chosen field names or
 * given directly. Alongside them it keeps a FirstName string that starts as "#", plus a name and
 * an EntityAdvInfo target that are set only through their setters. The JSON path also sets the
 * inherited check flag from a checked field. The three FirstName setters differ in when they
 * overwrite: always, only when the current value is empty, or only when the new value is
 * non-empty, the last returning the entity for chaining.
 */
package com.allavio.android.app.entity.system;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.ad.EntityAdvInfo;

import org.json.JSONObject;

public class EntityValuelabel extends BasicEntity {

	private String name = "";
	private String value = "";
	private String label = "";
	private String FirstName = "#";
	private EntityAdvInfo target;
	public EntityValuelabel() {
		
	}
	
	public EntityValuelabel(JSONObject item, String datavalue, String datalabel) {
		super();
		setValues(item, datavalue, datalabel, "");
	}
	
	public EntityValuelabel(JSONObject item, String datavalue, String datalabel, String dataFirstName) {
		super();
		setValues(item, datavalue, datalabel, dataFirstName);
		
	}
	/**
	 * Missing value or label fields become empty strings through optString. checked must be the
	 * integer 1 to set the check, so a missing field or 0 clears it; a null item changes nothing.
	 */
	public void setValues(JSONObject item, String datavalue, String datalabel, String dataFirstName) {
		if(item != null) {
			this.setValue(item.optString(datavalue));
			this.setLabel(item.optString(datalabel));
			this.setCheck(item.optInt("checked") == 1);
			if(!TextUtils.isEmpty(dataFirstName)) {
				this.setFirstName(item.optString(dataFirstName));
			}
		}
	
	}
	
	public EntityValuelabel(String label, String value) {
		super();
		this.label = label;
		this.value = value;
	}
	
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getFirstName() {
		return FirstName;
	}
	
	public void setFirstNameIsNull(String firstName) {
		// Tests the current FirstName, not the argument, so with the "#" default this writes only
		// after FirstName has been set to null or empty.
		if(TextUtils.isEmpty(FirstName)) {
			FirstName=firstName;
		}
	}
	
	
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public EntityValuelabel setFirstNamereturn(String firstName) {
		if(!TextUtils.isEmpty(firstName)){
			FirstName = firstName;
		}
		return this;
	}
	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}
}
