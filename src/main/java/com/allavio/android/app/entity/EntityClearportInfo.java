/*
 * Describes one goods item by id, title, sale price, delprice and photo, each a public String with
 * matching getters and setters; prices stay text, so any arithmetic needs a conversion.
 */
package com.allavio.android.app.entity;

public class EntityClearportInfo {
	public String gid;
	public String subject;
	public String sale_price;
	public String delprice;
	public String photo;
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
	public String getSale_price() {
		return sale_price;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public String getDelprice() {
		return delprice;
	}
	public void setDelprice(String delprice) {
		this.delprice = delprice;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
}
