/*
 * Holds the checkout details of an order: recipient, payment and delivery choice, overseas id
 * card, balance figures and notices. FormatByJSON fills the recipient and payment fields only when
 * their lock flags are "1", reading them from the nested "addre" and "psend" objects; otherwise
 * those fields keep their current values. getPersonMsg and getPaysendMsg join fields into HTML
 * with <br/> for display, and isQuestion reports whether a warning tip is present.
 */
package com.allavio.android.app.entity.car;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityOrderMsgInfo extends BasicEntity{
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public boolean isLockaddress() {
		return isLockaddress;
	}
	public void setLockaddress(boolean isLockaddress) {
		this.isLockaddress = isLockaddress;
	}
	public String getPayWay() {
		return payWay;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	public String getPaySend() {
		return paySend;
	}
	public void setPaySend(String paySend) {
		this.paySend = paySend;
	}
	public boolean isLockPaysend() {
		return isLockPaysend;
	}
	private String holiday_notice="";

	public String getHoliday_notice() {
		return holiday_notice;
	}
	public void setHoliday_notice(String holiday_notice) {
		this.holiday_notice = holiday_notice;
	}
	public void setLockPaysend(boolean isLockPaysend) {
		this.isLockPaysend = isLockPaysend;
	}
	private String name="";
	private String phone="";
	private String address="";
	private boolean isLockaddress=false;
	private String payWay="";
	private String paySend="";
	private boolean isLockPaysend=false;
	private boolean overSeas=false;
	private String id_card="";
	private float leftmoney=0.0f;
	private float left_pay_amount=0.0f;//用余额支付的金额数
	public boolean isOverSeas() {
		return overSeas;
	}
	public void setOverSeas(boolean overSeas) {
		this.overSeas = overSeas;
	}
	public String getId_card() {
		return id_card;
	}
	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	/**
	 * Name "A", phone "1" and address "B" give "A&nbsp;&nbsp;1<br/>B".
	 */
	public String getPersonMsg(){
		return name+"&nbsp;&nbsp;"+phone+"<br/>"+
				address;
	}
	public String getPaysendMsg(){
		return payWay+"<br/>"+
				paySend;
	}
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(json==null){
			return;
		}
		// The lock is set only by the exact string "1"; when it is set, the code expects an
		// "addre" object, and its "mobilphone" key feeds the phone.
		setLockaddress(json.optString("address_lock").equals("1"));
		if(isLockaddress()){
			setName(json.optJSONObject("addre").optString("name"));
			setPhone(json.optJSONObject("addre").optString("mobilphone"));
			setAddress(json.optJSONObject("addre").optString("place"));
		}
		// Same pattern for delivery: when locked, "psend" supplies "zhifu" as the pay way and
		// "peis" as the send method.
		setLockPaysend(json.optString("paysend_lock").equals("1"));
		if(isLockPaysend()){
			setPayWay(json.optJSONObject("psend").optString("zhifu"));
			setPaySend(json.optJSONObject("psend").optString("peis"));
		}
		// optBoolean is true for boolean true or the string "true"; the id card is read only for
		// overseas orders.
		setOverSeas(json.optBoolean("overSeas"));
		if(isOverSeas()){
			setId_card(json.optString("id_card"));
		}
		// An empty string leaves each float at its prior value, starting at 0; non-numeric text
		// throws NumberFormatException.
		setLeftPayAmount(json.optString("left_pay_amount"));
		setLeftmoney(json.optString("leftmoney"));
		setHoliday_notice(json.optString("holiday_notice"));
		setPaydetail(json.optString("paydetail"));
		setWarn_tip(json.optString("warn_tip"));
	}
	public float getLeftmoney() {
		return leftmoney;
	}
	public void setLeftmoney(String leftmoney) {
		if(!TextUtils.isEmpty(leftmoney)){
			this.leftmoney = Float.parseFloat(leftmoney);
		}
	}
	public float getLeftPayAmount() {
		return left_pay_amount;
	}
	public void setLeftPayAmount(String left_pay_amount) {
		if(!TextUtils.isEmpty(left_pay_amount)){
			this.left_pay_amount = Float.parseFloat(left_pay_amount);
		}
	}
	public String getWarn_tip() {
		return warn_tip;
	}

	public void setWarn_tip(String warn_tip) {
		this.warn_tip = warn_tip;
	}

	public String getPaydetail() {
		return paydetail;
	}

	public void setPaydetail(String paydetail) {
		this.paydetail = paydetail;
	}

	private String paydetail="";

	private String warn_tip="";


	/**
	 * True whenever warn_tip is non-empty.
	 */
	public boolean isQuestion(){
		if(TextUtils.isEmpty(warn_tip)){
			return false;
		}else{
			return true;
		}
	}
}
