/*
 * Holds one item row with price and quantity kept as strings, plus an integer isApply flag.
 */
package com.allavio.android.app.entity.myepet.order.cborder;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityCBGoodsInfo extends BasicEntity {

	private String gid;
	private String subject;
	private String photo;
	private String price;
	private String buynum;
	private int isApply;
	{
		gid = "";
		subject = "";
		photo = "";
		price = "0.00";
		buynum = "0";
		isApply = 0;
	}

	public String getBuynum() {
		return buynum;
	}

	public String getGid() {
		return gid;
	}

	public int getIsApply() {
		return isApply;
	}
	
	/**
	 * Parses buynum on each call, so "3" gives 3. A non-numeric, empty or null value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int getNum() {
		return Integer.parseInt(buynum);
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSubject() {
		return subject;
	}

	public void setBuynum(String buynum) {
		this.buynum = buynum;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setIsApply(int isApply) {
		this.isApply = isApply;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

}
