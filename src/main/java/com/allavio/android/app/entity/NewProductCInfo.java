/*
 * Holds one goods entry as a BasicEntity: gid, photo, subject and the market and sale prices. All
 * five are strings that start empty. gid and both prices are kept as text, so a caller that
 * compares or adds prices must parse them first.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class NewProductCInfo extends BasicEntity {

	private String gid = "";
	private String market_price = "";
	private String photo = "";
	private String sale_price = "";
	private String subject = "";

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
