/*
 * Selectable offer entry parsed from JSON at construction. getName returns the name with every
 * occurrence of the price wrapped in a colored font tag for HTML display.
 */
package com.allavio.android.app.entity.sales.totalchange;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class EntityTotalChangeType extends BasicEntity {
	
	/**
	 * Field initializers run before this body even though they appear below it, so the parsed
	 * values are not reset to "" afterwards.
	 */
	public EntityTotalChangeType(JSONObject jsonObject){
		FormatByJSON(jsonObject);
	}

	/**
	 * 优惠券ID
	 */
	private String trid = "";
	/**
	 * 优惠券名称
	 */
	private String name = "";
	/**
	 * 消费商品价格
	 */
	private String price = "";

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if(jsonObject != null){
			setTrid(jsonObject.optString("trid"));
			setName(jsonObject.optString("name"));
			setPrice(jsonObject.optString("price"));
			// "checked" counts as selected only when it equals 1; a missing key gives 0 and so
			// false.
			setCheck(jsonObject.optInt("checked")==1);
		}
	}

	public String getTrid() {
		return trid;
	}

	public void setTrid(String trid) {
		this.trid = trid;
	}

	public String getName() {
		if (getPrice() == null || getPrice().length() == 0) {
			return name;
		}
		// Pattern.quote makes the price match literally, so "9.9" does not also match "909". For
		// name "Save 100" and price "100" the result is "Save <font color='#F03E3E'>100</font>".
		Pattern pattern = Pattern.compile("(" + Pattern.quote(getPrice())
				+ ")");
		return pattern.matcher(name).replaceAll(
				"<font color='#F03E3E'>$1</font>");
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
