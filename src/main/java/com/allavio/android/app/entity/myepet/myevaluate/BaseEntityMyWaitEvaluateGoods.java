/*
 * Plain property holder for a goods row on the evaluate pages; every field except photo is a
 * string that starts empty.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

/**
 * A goods waiting for (or given) an evaluation (parsed by fastjson): goods data, bought number and the coins it earns.
 */
public class BaseEntityMyWaitEvaluateGoods extends BasicEntity {

	private String gid = "";
	private String subject = "";
	/**
	 * An image object rather than a URL string, and null until set, so check it before use.
	 */
	private ImagesEntity photo;
	private String formats = "";
	/**
	 * Price, buy_num and coin are all strings, shown as given and parsed by the caller before any
	 * arithmetic.
	 */
	private String price = "";
	private String buy_num = "";
	private String coin = "";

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

	public ImagesEntity getPhoto() {
		return photo;
	}

	public void setPhoto(ImagesEntity photo) {
		this.photo = photo;
	}

	public String getFormats() {
		return formats;
	}

	public void setFormats(String formats) {
		this.formats = formats;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBuy_num() {
		return buy_num;
	}

	public void setBuy_num(String buy_num) {
		this.buy_num = buy_num;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

}
