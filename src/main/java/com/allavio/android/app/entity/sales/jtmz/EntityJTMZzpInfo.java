/*
 * Describes one gift item for an add-money-for-gift activity: stock left, quantity, ids, prices
 * and photo. The original price is parsed from text into a float, while the discount price stays
 * as text. That text goes into an HTML snippet with the stock count, and isEnable makes the item
 * selectable only while stock remains.
 */
package com.allavio.android.app.entity.sales.jtmz;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityJTMZzpInfo extends BasicEntity{
	public EntityJTMZzpInfo(){}
	
	public int leftnum=0;
	public int buynum = 1;
	public String gid="";
	public String subject="";
	/**
	 * Stored as a float; setSale_price parses text into it, and blank text keeps the current
	 * value.
	 */
	public float sale_price=0f;
	public String zprice="";
	public String photo="";
	
	public int getLeftnum() {
		return leftnum;
	}
	public void setLeftnum(int leftnum) {
		this.leftnum = leftnum;
	}
	public int getBuynum() {
		return buynum;
	}
	public void setBuynum(int buynum) {
		this.buynum = buynum;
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
	
	/**
	 * 获取原本价格
	 */
	public float getSale_price() {
		return sale_price;
	}
	
	/**
	 * 设置原本价格
	 * @param sale_price
	 */
	public void setSale_price(String sale_price) {
		// An empty or null argument is ignored, while non-numeric text makes Float.parseFloat
		// throw NumberFormatException.
		if(!TextUtils.isEmpty(sale_price)){
			this.sale_price = Float.parseFloat(sale_price);
		}
	}
	/**
	 * 获取折扣价
	 */
	public String getZprice() {
		return zprice;
	}
	/**
	 * 设置折扣价
	 * @param zprice
	 */
	public void setZprice(String zprice) {
		this.zprice = zprice;
	}
	/**
	 * 获取商品图片地址
	 */
	public String getPhoto() {
		return photo;
	}
	/**
	 * 设置商品图片地址
	 * @param photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	/**
	 * Gives "gid|buynum", for example "55|1" with the default quantity.
	 */
	public String getGids(){
		return new StringBuilder(String.valueOf(gid)).append("|").append(buynum).toString();
	}
	
	/**
	 * 获取剩余活动详细信息
	 */
	public String getPriceandNum(){
	  return "价格："+"<font color='#FF5B00'>"+zprice+"</font>元&nbsp;&nbsp;"+"剩余："+"<font color='#FF5B00'>"+leftnum+"</font>";
	}
	
	/**
	 * Zero or negative stock disables the item.
	 */
	public boolean isEnable(){
		return this.leftnum > 0;
	}
}
