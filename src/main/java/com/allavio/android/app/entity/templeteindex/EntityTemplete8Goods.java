/*
 * Describes one recommended goods item: an id, a title, two prices, a vip image, a main image and
 * a target string. Each accessor stores or returns its value untouched, and null stays null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * 推荐 商品
 *
 */
public class EntityTemplete8Goods extends BasicEntity{
	private String gid;
	private String presubject;// 标题
	/**
	 * Both prices are strings kept as given, so any formatting or comparison, such as checking
	 * little_price against sale_price, has to parse them first.
	 */
	private String little_price;
	private EntityImage vip;// vip 图片
	public String getGid() {
		return gid;
	}

	/**
	 * Declared after getGid, but field order has no effect in Java; this is still an ordinary
	 * instance field that only setSale_price writes.
	 */
	private String sale_price;// 原价

	private EntityImage image;
	private String target;// 跳转参数

	public EntityImage getImage() {
		return image;
	}

	public String getLittle_price() {
		return little_price;
	}

	public String getPresubject() {
		return presubject;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getTarget() {
		return target;
	}

	public EntityImage getVip() {
		return vip;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public void setLittle_price(String little_price) {
		this.little_price = little_price;
	}

	public void setPresubject(String presubject) {
		this.presubject = presubject;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setVip(EntityImage vip) {
		this.vip = vip;
	}

}
