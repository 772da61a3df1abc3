/*
 * Holds one product's listing data in public fields that can be read directly or through the
 * getters and setters, and it can go through Java serialization because the class is Serializable.
 * setEntity fills every field in one call, and toString writes them all out as a single line of
 * text.
 */
package com.allavio.android.app.entity;

import java.io.Serializable;

/**
 * 商品的通用实体类描述类
 */
public class GoodsInfo implements Serializable {

	/**
	 * Fixed version stamp for Java serialization; if it changes, instances serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	public int gid;/* 商品的GID */
	public String subject;/* 商品的标题名称 */
	public String photo;/* 商品的主图图片地址 */
	public float sale_price;/* 销售价格 */
	public int stock;/* 库存 */
	public int replys;
	public int asks;
	public int sold;/* 已售出的数量 */
	public int comments;

	/**
	 * Overwrites all nine fields at once, in declaration order, and stores each argument as given,
	 * so a null subject or photo stays null.
	 */
	public void setEntity(int gid, String subject, String photo, float sale_price, int stock, int replys, int asks, int sold, int comments) {
		this.gid = gid;
		this.subject = subject;
		this.photo = photo;
		this.sale_price = sale_price;
		this.stock = stock;
		this.replys = replys;
		this.asks = asks;
		this.sold = sold;
		this.comments = comments;
	}

	@Override
	public String toString() {
		// Builds name = value pairs joined by commas and closed by a semicolon; the float price
		// uses Java's default conversion, so 12.5 prints as 12.5 and 10 prints as 10.0.
		return "gid = " + this.gid + ",subject = " + this.subject + ",photo = " + this.photo + ",sale_price = " + this.sale_price + ",stock  =" + this.stock + ",replys = " + this.replys
				+ ",asks =" + this.asks + ",sold  =" + this.sold + ",comments = " + this.comments + ";";
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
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

	public float getSale_price() {
		return sale_price;
	}

	public void setSale_price(float sale_price) {
		this.sale_price = sale_price;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getReplys() {
		return replys;
	}

	public void setReplys(int replys) {
		this.replys = replys;
	}

	public int getAsks() {
		return asks;
	}

	public void setAsks(int asks) {
		this.asks = asks;
	}

	public int getSold() {
		return sold;
	}

	public void setSold(int sold) {
		this.sold = sold;
	}

	public int getComments() {
		return comments;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

}
