/*
 * Holds a goods id, price, subject and photo as strings that start empty, and every field has a
 * setter. The price stays a string, so callers parse it if they need a number.
 */
package com.allavio.android.app.entity.sales.onedis;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityOnedisRecorf extends BasicEntity {

	private String gid = "";
	private String price = "";
	private String subject = "";
	private String photo = "";

	public String getGid() {
		return gid;
	}

	public String getPrice() {
		return price;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSubject() {
		return subject;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
