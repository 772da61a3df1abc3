package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A goods row of the browsing record.
 */
public class EntityGoodsRecordInfo extends BasicEntity {

	private String gid = "";
	private String subject = "";
	private String photo = "";
	private String sale_price = "";

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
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

}
