/*
 * Pairs a gift item's server fields (id, title, sale price, zprice, photo) with per-item purchase
 * state that callers change.
 */
package com.allavio.android.app.entity;

/**
 * 第三行礼品区域
 * 
 * @packagename com.allavio.android.app.entity
 */
public class EntityJTMZzpInfo {
	public String gid;
	public String subject;
	public String sale_price;
	public String zprice;
	public String photo;
	/**
	 * A new item starts with a quantity of 1, unselected, and leftnum 0 until set.
	 */
	public int buynum=1;
	public boolean isBuy=false;
	public int leftnum=0;
	
    
    public int getBuynum() {
		return buynum;
	}
	public void setBuynum(int buynum) {
		this.buynum = buynum;
	}	
	/**
	 * The getter shares its name with the isBuy field; Java keeps methods and fields apart, so
	 * both compile.
	 */
	public boolean isBuy() {
		return isBuy;
	}
	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}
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
	public String getZprice() {
		return zprice;
	}
	public void setZprice(String zprice) {
		this.zprice = zprice;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public int getLeftnum() {
		return leftnum;
	}
	public void setLeftnum(int leftnum) {
		this.leftnum = leftnum;
	}
	
}
