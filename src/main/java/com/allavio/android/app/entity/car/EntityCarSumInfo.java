/*
 * Holds cart summary figures parsed from JSON, mostly kept as strings, in public fields mirrored
 * by getters and setters. Because the class has no constructor, callers fill it by calling
 * FormatByJSON.
 */
package com.allavio.android.app.entity.car;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityCarSumInfo extends BasicEntity{
	public  String weight;
	public  String totalprice;
	public  int totalnum=0;
	public  String buyprice;
	public  String limmoney;
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// A null object leaves the string fields null and totalnum 0; a missing key becomes ""
		// through optString or 0 through optInt.
		if(json!=null){
			setWeight(json.optString("weight"));
			setTotalprice(json.optString("totalprice"));
			setTotalnum(json.optInt("totalnum"));
			setBuyprice(json.optString("buyprice"));
			setLimmoney(json.optString("limmoney"));
		}
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
	public int getTotalnum() {
		return totalnum;
	}
	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}
	public String getBuyprice() {
		return buyprice;
	}
	public void setBuyprice(String buyprice) {
		this.buyprice = buyprice;
	}
	public String getLimmoney() {
		return limmoney;
	}
	public void setLimmoney(String limmoney) {
		this.limmoney = limmoney;
	}
}
