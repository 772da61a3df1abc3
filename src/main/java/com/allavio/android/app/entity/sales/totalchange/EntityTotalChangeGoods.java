/*
 * Holds nine string fields of one goods entry, each with a getter and a setter. Each starts empty,
 * so an unset value reads as an empty string and never as null unless a setter stores null.
 */
package com.allavio.android.app.entity.sales.totalchange;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTotalChangeGoods extends BasicEntity {

	private String buytype = "";
	/**
	 * delprice and sale_price are two separate price strings; nothing here compares or converts
	 * them, so any discount arithmetic belongs to the caller.
	 */
	private String delprice = "";
	/**
	 * extend_pam, buytype and type are carried through unparsed, and this class does not check
	 * their values.
	 */
	private String extend_pam = "";
	private String gid = "";
	private String photo = "";
	private String reason = "";
	private String sale_price = "";
	private String subject = "";
	private String type = "";

	public String getBuytype() {
		return buytype;
	}

	public String getDelprice() {
		return delprice;
	}

	public String getExtend_pam() {
		return extend_pam;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReason() {
		return reason;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getType() {
		return type;
	}

	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}

	public void setDelprice(String delprice) {
		this.delprice = delprice;
	}

	public void setExtend_pam(String extend_pam) {
		this.extend_pam = extend_pam;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setType(String type) {
		this.type = type;
	}
}
