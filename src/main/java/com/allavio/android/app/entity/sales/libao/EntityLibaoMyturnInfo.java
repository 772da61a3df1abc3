/*
 * Parses a turn response into a package name, a wait time and a nested turn record, and derives
 * reservation and claim state from them. The wait time and the nested record are set only when a
 * myturn object is present, so without it both isOrder and isCanReceive return false.
 */
package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityLibaoMyturnInfo extends BasicEntity{
	private int wait_time=0;
	private String package_name="";
	private EntityLibaoturnInfo info;
	public EntityLibaoMyturnInfo(){		
	}
	public EntityLibaoMyturnInfo(JSONObject data){
		FormatByJSON(data);
	}
	@Override
	public void FormatByJSON(JSONObject data) {
		super.FormatByJSON(data);
		setPackage_name(data.optString("package_name"));
		JSONObject myturn=data.optJSONObject("myturn");
		if(myturn!=null){
			setWait_time(myturn.optInt("wait_time"));
			info=new EntityLibaoturnInfo(myturn);
			// turn_state 1 means reserved; a missing key reads as 0, so it means not reserved.
			info.setOrder(myturn.optInt("turn_state")==1);
		}
	}
	
	
	/**
	 * 是否已经预约
	 */
	public boolean isOrder(){
		return info!=null?info.isOrder():false;
	}
	
	/**
	 * 是否已经可以领取
	 */
	public boolean isCanReceive(){
		return isOrder() && wait_time<=5;
	}
	
	public void setWait_time(int wait_time) {
		this.wait_time = wait_time;
	}	
	public int getWait_time() {
		return wait_time;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	public String getPackage_name() {
		return package_name;
	}
	
	public EntityLibaoturnInfo getInfo() {
		return info;
	}
}
