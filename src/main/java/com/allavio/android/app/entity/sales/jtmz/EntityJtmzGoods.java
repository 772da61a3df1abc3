/*
 * Holds one goods line bought to qualify for a gift, with its price kept as text. It also gives
 * the parsed unit price, the quantity-weighted total and the "gid|buynum" token.
 */
package com.allavio.android.app.entity.sales.jtmz;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 加钱买赠礼的商品信息
 *
 */
public class EntityJtmzGoods extends BasicEntity {
	public EntityJtmzGoods(){}
	
	private String gid="";
	private String subject="";
	/**
	 * The trailing F is accepted by Float.parseFloat, so this default reads as 0.0.
	 */
	private String sale_price="0.00F";
	private String photo="";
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
	 * 获取商品价格
	 */
	public String getSale_price() {
		return sale_price;
	}

	/**
	 * 设置商品价格
	 * @param sale_price
	 */
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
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
	 * Multiplies buynum by the parsed unit price; for example 2 times "8.50" gives 17.0.
	 */
	public float getPrices(){
		return buynum*getSalePrice();
	}
	
	public float getSalePrice(){
		float price = 0f;
		// Any parse failure, including a null price, leaves price at 0 instead of throwing.
		try{
			price = Float.parseFloat(sale_price);
		}catch(Exception e){
			
		}
		return price;
	}
	
	/**
	 * With gid "77" and buynum 4 this yields "77|4".
	 */
	public String getGids(){
		return new StringBuilder(String.valueOf(gid)).append("|").append(buynum).toString();
	}
	
}
