/*
 * Holds a sale price, a photo and a subject as strings, each starting empty. The price stays a
 * string exactly as supplied, so any numeric use or formatting is up to the caller.
 */
package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMoreAddcartGoods extends BasicEntity {

	private String sale_price = "";
	private String photo = "";
	private String subject = "";

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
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

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
