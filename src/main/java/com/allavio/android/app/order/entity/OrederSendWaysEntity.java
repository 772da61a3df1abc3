/*
 * Holds one delivery option read from a JSON object: its name, tip, swid and whether the server
 * marked it checked.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/** 
 * @desc 送货方式的数据
 */
public class OrederSendWaysEntity extends OrederMessgeEntity {
	
	/**
	 * 送货方式的名字
	 */
	private String name;
	/**
	 * 送货方式的提示
	 */
	private String tip;
	/**
	 * 送货方式的swid
	 */
	private String swid;
	
	
	/**
	 * 构造方法
	 * @param dataType  类型
	 * @param json
	 */
	public OrederSendWaysEntity(int dataType, JSONObject json) {
		super(dataType, json);
		setItemType(dataType);
		FormatByJSON(json);
	}

	/**
	 * 实现基类的转化方法
	 * @param json
	 */
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(json != null)
		{
			// Absent keys become empty strings through optString rather than staying null.
			setName(json.optString("name"));
			setTip(json.optString("tip"));
			setSwid(json.optString("swid"));
			// Only the value 1 marks the option checked; a missing key reads as 0, so a value of 2
			// is also unchecked.
			setCheck(1 == json.optInt("checked"));
		}
	}
	
	public String getName() {
		return name;
	}

	public String getSwid() {
		return swid;
	}
	
	public String getTip() {
		return tip;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}
	
	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
