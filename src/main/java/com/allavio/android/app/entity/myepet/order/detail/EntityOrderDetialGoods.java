/*
 * Holds one goods line of an order detail, filled only through the JSON constructor, which calls
 * FormatByJSON. Fields default to empty strings, buynum defaults to "1" and isReply to false.
 * Parsing a non-null object overwrites buynum through optString, so a missing key leaves it as ""
 * rather than "1". getSubject and getDisPrice build HTML fragments from the parsed fields.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityOrderDetialGoods extends BasicEntity {
	public String gid = "";

	/**
	 * 购买数量
	 */
	public String buynum = "1";

	/**
	 * 商品价格
	 */
	public String price = "";

	/**
	 * 图片
	 */
	public String photo = "";

	/**
	 * 主题
	 */
	public String subject = "";
	/**
	 * 定制标示
	 */
	private String tip = "";
	/**
	 * 是否晒单
	 */
	public boolean isReply = false;

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setGid(json.optString("gid"));
			setBuynum(json.optString("buynum"));
			setPrice(json.optString("price"));
			setPhoto(json.optString("photo"));
			setSubject(json.optString("subject"));
			setTip(json.optString("tip"));
			// isReply becomes true only when comment_status is exactly 1. optInt gives 0 for a
			// missing or non-numeric value, so those cases read as false.
			setReply(json.optInt("comment_status") == 1);
		}
	}

	/**
	 * Field initialisers run before this body, so a null json leaves every default above
	 * untouched.
	 */
	public EntityOrderDetialGoods(JSONObject json) {
		FormatByJSON(json);
	}

	public String getBuynum() {
		return buynum;
	}

	public String getDisPrice() {
		// Puts price and buynum on two labelled lines joined by <br/>.
		return "价格：" + price + "<br/>数量：" + buynum;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSubject() {
		// A non-empty tip is prefixed to subject in red brackets. For example, tip "A" and subject
		// "B" give <font color='#FF0000'>[A]</font>B. A null or empty tip returns subject alone.
		return !TextUtils.isEmpty(tip) ? "<font color='#FF0000'>[" + tip + "]</font>" + subject : subject;
	}

	public String getTip() {
		return tip;
	}

	public boolean isReply() {
		return isReply;
	}

	public void setBuynum(String buynum) {
		this.buynum = buynum;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setReply(boolean isReply) {
		this.isReply = isReply;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
