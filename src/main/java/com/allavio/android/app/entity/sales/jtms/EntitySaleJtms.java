/*
 * Holds a merchant's order-level shipping and discount figures for one activity. The setters take
 * strings and parse them into floats. A blank argument keeps the previous value, which starts at
 * 0. A non-numeric string makes Float.parseFloat throw NumberFormatException.
 */
package com.allavio.android.app.entity.sales.jtms;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntitySaleJtms extends BasicEntity {

	//活动id
	public String atid="";
	//商家满多少减邮费
	public float fee_beg = 0f;
	//总金额折扣
	public float discount = 0f;
	//订单满多少包邮
	public float lim_fee = 0f;
	public String getAtid() {
		return atid;
	}
	public void setAtid(String atid) {
		this.atid = atid;
	}
	public float getFee_beg() {
		return fee_beg;
	}
	/**
	 * A null or empty string leaves fee_beg unchanged instead of resetting it to 0.
	 */
	public void setFee_beg(String fee_beg) {
		if(!TextUtils.isEmpty(fee_beg)){
			this.fee_beg = Float.parseFloat(fee_beg);
		}
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		if(!TextUtils.isEmpty(discount)){
			this.discount = Float.parseFloat(discount);
		}
	}
	public float getLim_fee() {
		return lim_fee;
	}
	public void setLim_fee(String lim_fee) {
		if(!TextUtils.isEmpty(lim_fee)){
			this.lim_fee = Float.parseFloat(lim_fee);
		}
	}
	
	/**
	 * 判断是否是满多少包邮,而不是固定邮费
	 */
	public boolean isLimfree(){
		return this.lim_fee > 0f;
	}
}
