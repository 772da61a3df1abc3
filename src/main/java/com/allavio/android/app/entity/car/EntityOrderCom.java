/*
 * Holds one labelled order figure with name, value, unit and col, all parsed from JSON as strings
 * (empty when absent), and renders it as HTML through toString.
 */
package com.allavio.android.app.entity.car;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityOrderCom extends BasicEntity{
	private String value="";
	private String unit="";
	private String name="";
	private String col="";
	public EntityOrderCom(JSONObject json) {
		FormatByJSON(json);
	}
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(json==null){
			return;
		}
		setValue(json.optString("value"));
		setUnit(json.optString("unit"));
		setName(json.optString("name"));
		setCol(json.optString("col"));
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCol() {
		return col;
	}
	public void setCol(String col) {
		this.col = col;
	}

	@Override
	public String toString() {
		// Name "Total", value "30" and unit "kg" give "Total：<font
		// color='#FF5B00'>30&nbsp;</font>kg"; col is not used here.
		return name+"："+"<font color='"+"#FF5B00"+"'>"+value+"&nbsp;</font>"+unit;
	}
}
