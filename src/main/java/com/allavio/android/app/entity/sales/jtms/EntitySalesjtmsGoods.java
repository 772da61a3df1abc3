/*
 * Holds one goods line for an activity order, with the price kept as text. Its helpers turn that
 * text into a number and a line total, and build the "gid|buynum" token. Prices are parsed on
 * every call and are never cached.
 */
package com.allavio.android.app.entity.sales.jtms;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntitySalesjtmsGoods extends BasicEntity{
	public EntitySalesjtmsGoods(){}
	
	private String gid="";
	private String subject="";
	/**
	 * Float.parseFloat accepts a trailing F, so this default parses to 0.0.
	 */
	private String sale_price="0.00F";
	private String zprice="0.00F";
	private String photo="";
	/**
	 * Starts at 1, so a line total equals the unit price until setBuynum changes it.
	 */
	private int buynum=1;
	
	
	public int getBuynum(){
		return buynum;
	}

	public void setBuynum(int buynum) {
		this.buynum = buynum;
	}

	/**
	 * 获取商品id
	 */
	public String getGid() {
		return gid;
	}

	/**
	 * 设置商品id
	 * @param gid
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	/**
	 * 获取商品名称
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * 设置商品名称
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * 获取之前价格
	 */
	public String getSale_price() {
		return sale_price;
	}

	/**
	 * 设置之前价格
	 * @param sale_price
	 */
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	/**
	 * 获取现在价格
	 */
	public String getZprice() {
		return zprice;
	}

	/**
	 * 设置当前价格
	 * @param zprice
	 */
	public void setZprice(String zprice) {
		this.zprice = zprice;
	}

	/**
	 * 获取商品图片
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * 设置商品图片
	 * @param photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	/**
	 * Multiplies the quantity by the parsed price; for example buynum 3 and sale_price "12.5" give
	 * 37.5, and an unparseable price gives 0.
	 */
	public float getPrice(){
		return buynum*getSalePrice();
	}
	
	public float getSalePrice(){
		float price = 0f;
		// A null or non-numeric sale_price throws here, and the catch turns that into a price of 0
		// rather than an error.
		try{
			price = Float.parseFloat(sale_price);
		}catch(Exception e){
			
		}
		return price;
	}
	
	/**
	 * Builds "gid|buynum", so gid "123" with buynum 2 gives "123|2", and a null gid becomes the
	 * text "null".
	 */
	public String getGids(){
		return new StringBuilder(String.valueOf(gid)).append("|").append(buynum).toString();
	}
}
