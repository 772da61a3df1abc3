/*
 * Reads the server's checkout verdict and identity-card requirement for an order from JSON,
 * keeping every value as a string. Top-level keys give whether checkout is allowed, the reason it
 * is not, and adid; the nested "idcard" object supplies the card-related fields. Callers compare
 * these strings rather than booleans.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/** 
 * @desc 是否需要验证身份信息的数据
 */
public class OrederVerifyNameEntity extends OrederMessgeEntity {
	
	private String adid;
	
	private String button;
	
	private String display;
	
	/**
	 * 是否可以结算
	 */
	private String isCanCheckOut;
	
	/**
	 * 是否需要身份证信息
	 */
	private String isNeedCard;
	
	
	private String isSetIdCard;
	
	
	/**
	 * 无法结算的原因
	 */
	private String notCheckOutMsg;
	
	/**
	 * 身份证提示信息
	 */
	private String tip;


	/**
	 * 构造方法
	 * @param dataType  类型
	 * @param json
	 */
	public OrederVerifyNameEntity(int dataType, JSONObject json) {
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
		// A null json leaves every field of this class unset.
		if(json != null)
		{
			// Absent top-level keys become empty strings through optString.
			setIsCanCheckOut(json.optString("isCanCheckOut"));
			setNotCheckOutMsg(json.optString("notCheckOutMsg"));
			setAdid(json.optString("adid"));
			
			// Without an "idcard" object the five card fields keep their previous values, which
			// are null on a fresh entity, unlike the top-level fields, which become empty strings.
			JSONObject idcard = json.optJSONObject("idcard");
			if(idcard != null)
			{
				setIsNeedCard(idcard.optString("isNeedCard"));
				setTip(idcard.optString("tip"));
				setDisplay(idcard.optString("display"));
				setIsSetIdCard(idcard.optString("isSetIdCard"));
				setButton(idcard.optString("button"));
			}
		}
	}
	public String getAdid() {
		return adid;
	}

	
	public String getButton() {
		return button;
	}

	public String getDisplay() {
		return display;
	}

	public String getIsCanCheckOut() {
		return isCanCheckOut;
	}

	public String getIsNeedCard() {
		return isNeedCard;
	}

	
	public String getIsSetIdCard() {
		return isSetIdCard;
	}

	public String getNotCheckOutMsg() {
		return notCheckOutMsg;
	}

	public String getTip() {
		return tip;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	
	public void setButton(String button) {
		this.button = button;
	}

	public void setDisplay(String display) {
		this.display = display;
	}


	public void setIsCanCheckOut(String isCanCheckOut) {
		this.isCanCheckOut = isCanCheckOut;
	}

	public void setIsNeedCard(String isNeedCard) {
		this.isNeedCard = isNeedCard;
	}

	
	public void setIsSetIdCard(String isSetIdCard) {
		this.isSetIdCard = isSetIdCard;
	}

	public void setNotCheckOutMsg(String notCheckOutMsg) {
		this.notCheckOutMsg = notCheckOutMsg;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
