/*
 * Holds one flash-sale goods item for the index page, parsed from JSON by FormatByJSON. Text
 * fields are stored as given, while discount and leftnum arrive as strings and their setters
 * convert them to a float and an int. getDiscount formats the float with a "折" suffix, and
 * isEnableAddcar allows buying only while leftnum is above zero.
 */
package com.allavio.android.app.entity.index.index;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityIndexSurprise extends BasicEntity{
    
	//商品名称
	private String subject = "";
	//商品图片
	private String photo = "";
	//销售价格
	private String sale_price = "";
	//活动商品id
	private String atid = "";
	//当前商品的GID
	private String gid = "";
	//当前秒杀的价格
	private String price = "";
	//折扣
	private float discount = 0;
	//剩余数量
	private int leftnum = 0;
	
	public EntityIndexSurprise(){
		
	}
	
	public EntityIndexSurprise(JSONObject json){
		FormatByJSON(json);
	}
	
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(null != json){
			setSubject(json.optString("subject"));
			setPhoto(json.optString("photo"));
			setSale_price(json.optString("sale_price"));
			setAtid(json.optString("atid"));
			setGid(json.optString("gid"));
			setPrice(json.optString("price"));
			setDiscount(json.optString("discount"));
			setLeftnum(json.optString("leftnum"));
		}
	}

	public String getAtid() {
		return atid;
	}

	/**
	 * 格式化后的折扣
	 * @return
	 */
	public String getDiscount() {
		return discount+"折";
	}

	public String getGid() {
		return gid;
	}

	/**
	 * 是否可以购买
	 * @return
	 */
	public boolean isEnableAddcar(){
		return this.leftnum > 0;
	}
	
	public int getLeftnum() {
		return leftnum;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public void setDiscount(String discount) {
		// An empty or missing value keeps the current discount, while text that cannot be parsed
		// resets it to 0; for example "8.5" gives 8.5 and getDiscount then returns "8.5折", while
		// "8" gives "8.0折".
		if(!TextUtils.isEmpty(discount)){
			try {
				this.discount = Float.parseFloat(discount);
			} catch (Exception e) {
				this.discount  = 0f;
			}
		}
		
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setLeftnum(String leftnum) {
		// An empty value keeps the previous count. Non-numeric text is not caught here, so the
		// NumberFormatException from Integer.parseInt propagates out of FormatByJSON and out of
		// the JSON constructor.
		if(!TextUtils.isEmpty(leftnum)){
			this.leftnum = Integer.parseInt(leftnum);
		}
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
