/*
 * Carries one product entry: its id, title, photo, market and sale prices, sold count, a target
 * string and a flag image. Every value except the flag is a string, so prices and counts reach
 * callers exactly as received, and any parsing or formatting is left to them.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityGoodInfo extends BasicEntity {
	/**
	 * 图片
	 */
	private EntityImage flag;
	/**
	 * 商品id
	 */
	private String gid;
	private String market_price;
	private String photo;
	private String sale_price;
	private String sold;
	private String subject;
	/**
	 * Here the target is a bare string, unlike the classes that hold a structured EntityAdvInfo
	 * target; it is returned without being parsed.
	 */
	private String target;

	public EntityImage getFlag() {
		return flag;
	}

	public String getGid() {
		return gid;
	}

	public String getMarket_price() {
		return market_price;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSold() {
		return sold;
	}

	public String getSubject() {
		return subject;
	}

	public String getTarget() {
		return target;
	}

	public void setFlag(EntityImage flag) {
		this.flag = flag;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSold(String sold) {
		this.sold = sold;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
