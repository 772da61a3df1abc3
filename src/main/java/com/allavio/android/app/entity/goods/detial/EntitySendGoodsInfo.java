/*
 * Holds one goods entry (id, sale price, photo, form id, subject) as strings. It is filled either
 * through the setters or from a JSON object, which the JSON constructor hands straight to
 * FormatByJSON.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntitySendGoodsInfo extends BasicEntity {

	//商品主键ID
	private String gid = "";
	
	//商品销售价格
	private String sale_price = "";
	
	//商品图片
	private String photo = "";
	
	//商品形态id
	private String wtid = "";
	
	//商品主题
	private String subject = "";
	
	public EntitySendGoodsInfo() {
	}

	/** A gift goods of a goods detail's send row, read from its JSON. */
	public EntitySendGoodsInfo(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		// A null object leaves all fields unchanged. Because optString returns "" for a missing
		// key, absent keys overwrite earlier values with an empty string.
		if (object != null) {
			setGid(object.optString("gid"));
			setSale_price(object.optString("sale_price"));
			setPhoto(object.optString("photo"));
			setWtid(object.optString("wtid"));
			setSubject(object.optString("subject"));
		}
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getWtid() {
		return wtid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setWtid(String wtid) {
		this.wtid = wtid;
	}

	
	
}
