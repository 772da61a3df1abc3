/*
 * Holds one goods item for display: id, name, image, price, count, type and promotion strings, an
 * optional list of tags and a shipping entity. It can be filled from JSON in two steps,
 * formatGoodsInfo for the basic fields under caller-chosen keys and formatTagJson for the tags.
 * hasTag tells the UI whether any tags exist.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.order.entity.OrderGoodsTagsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsInfo extends BasicEntity {
	/** 商品id */
	private String gid = "";
	/** 商品名称 */
	private String subject = "";
	/** 商品图片 */
	private String photo = "";
	/** 商品价格 */
	private String  price = "0.00";
	/** 商品数量 */
	private int num=0;
	/**
	 * 回购类型
	 */
	private String buytype = "";
	/**
	 * 价格类型
	 */
	private String format = "";

	/**
	 * 优惠提醒
	 */
	private String tip = "";
	private String discount = "";
	private String buynum = "";

	/**
	 * 标签
	 */
	private List<OrderGoodsTagsEntity> goodsTag;
	/**
	 * 获取标签
	 */
	public List<OrderGoodsTagsEntity> getGoodsTag() {
		return goodsTag;
	}

	/**
	 * 设置标签
	 */
	public void setGoodsTag(List<OrderGoodsTagsEntity> goodsTag) {
		this.goodsTag = goodsTag;
	}
	/**
	 * 是否包邮
	 */
	private EntityPackage send_package;

	/**
	 * 是否有标签 主要用于判断是否显示标签使用
	 */
	public boolean hasTag(){
		// False while goodsTag is still null, that is before setGoodsTag or formatTagJson runs,
		// and also for an empty list.
		return goodsTag!=null && goodsTag.size() > 0;
	}

	/**
	 * 格式化json数据
	 */
	public void formatGoodsInfo(JSONObject mJson, String gidName, String subjectName, String photoName, String priceName){
		// A null object leaves every field unchanged, and a missing key makes optString return the
		// empty string, which then overwrites the field.
		if(mJson!=null){
			setGid(mJson.optString(gidName));
			setSubject(mJson.optString(subjectName));
			setPhoto(mJson.optString(photoName));
			setPrice(mJson.optString(priceName));
		}
	}
	public void formatTagJson(JSONArray tagArray){
		// The list is always replaced, so a null array leaves an empty list and hasTag returns
		// false.
		goodsTag=new ArrayList<>();
		if(tagArray!=null){
			for(int i=0;i<tagArray.length();i++){
				JSONObject mJson=tagArray.optJSONObject(i);
				// optJSONObject returns null for an element that is not an object, and that null
				// is passed to the tag constructor as it is.
				OrderGoodsTagsEntity temp=new OrderGoodsTagsEntity(mJson);
				goodsTag.add(temp);
			}
		}
	}

	public String getBuynum() {
		return buynum;
	}

	public void setBuynum(String buynum) {
		this.buynum = buynum;
	}

	public String getDiscount() {
		return discount;
	}
	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getBuytype() {
		return buytype;
	}

	public EntityPackage getSend_package() {
		return send_package;
	}

	public void setSend_package(EntityPackage send_package) {
		this.send_package = send_package;
	}

	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGids() {
		// Appends a fixed count of one: gid 123 gives 123|1.
		return gid+"|1";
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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String Tocompare() {
		// Only these four fields go into the comparison string, so num, tags and the other fields
		// are left out.
		return "gid:"+gid+",subject:"+subject+",photo:"+photo+",price:"+price;
	}

	@Override
	public String toString() {
		return "["+gid+"]"+subject;
	}
}
