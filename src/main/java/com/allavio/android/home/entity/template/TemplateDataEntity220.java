/*
 * Data for one product block with a group-type label. It holds a goods image, remaining and sold
 * counts, a sale price, a subject, a subtitle, a market label image, a SensorEntity and an
 * EntityAdvInfo target, on top of the shared template fields. All counts and prices are strings,
 * and every accessor just stores or returns its value.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.SensorEntity;
import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;

public class TemplateDataEntity220 extends BasicTemplateEntity {
	/**
	 * 	"goods_img":{        商品图片
	 */
	private ImagesEntity goods_img;
	/**
	 * "groupNum": "三人拼",      //团类型
	 */
	private String groupNum;
	/**
	 * "itemNum": 97,     // 剩余数
	 */
	private String itemNum;
	private ImagesEntity marketLabel;
	/**
	 * 	"sale_price": "￥60.00",
	 */
	private String sale_price;
	/**
	 * This field is package-private, unlike the others, so classes in the same package can assign
	 * it directly. getSensor returns null when it is unset, unlike the lazy getter in
	 * Template224ItemEntity.
	 */
	SensorEntity sensor;
	private String soldNum;
	/**
	 * "subject": "弘兴 低脂无糖鸡肉粒20g",
	 */
	private String subject;
	private String subtitle;
	private EntityAdvInfo target;
	public ImagesEntity getGoods_img() {
		return goods_img;
	}
	public String getGroupNum() {
		return groupNum;
	}
	/**
	 * The sample value for itemNum is a number, but it is returned as a string, so callers must
	 * parse it before doing any arithmetic.
	 */
	public String getItemNum() {
		return itemNum;
	}
	public ImagesEntity getMarketLabel() {
		return marketLabel;
	}
	public String getSale_price() {
		return sale_price;
	}
	public SensorEntity getSensor() {
		return sensor;
	}
	public String getSoldNum() {
		return soldNum;
	}
	public String getSubject() {
		return subject;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public EntityAdvInfo getTarget() {
		return target;
	}
	public void setGoods_img(ImagesEntity goods_img) {
		this.goods_img = goods_img;
	}
	public void setGroupNum(String groupNum) {
		this.groupNum = groupNum;
	}
	public void setItemNum(String itemNum) {
		this.itemNum = itemNum;
	}
	public void setMarketLabel(ImagesEntity marketLabel) {
		this.marketLabel = marketLabel;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public void setSensor(SensorEntity sensor) {
		this.sensor = sensor;
	}
	public void setSoldNum(String soldNum) {
		this.soldNum = soldNum;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

}
