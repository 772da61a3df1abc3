package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.GoodsDetailInfo;
import java.util.List;

public class GoodsDetailInfo extends BasicEntity {

	private List<GoodsDetailInfo.DetialCXInfo> actives;
	private int asks;
	private List<GoodsDetailInfo.formats> formats;
	private int gid;
	private String market_price = "";
	private List<GoodsDetailInfo.photo> photos;
	private int replys;
	private String sale_price = "";
	private String subject = "";
	private int withbuy_randomnum;
	private int withbuy_wtid;
	private String avgpoint = "";
	private int send_emoney;
	private int sold;

	public List<GoodsDetailInfo.DetialCXInfo> getActives() {
		return actives;
	}

	public int getAsks() {
		return asks;
	}

	public void setAsks(int asks) {
		this.asks = asks;
	}

	public List<GoodsDetailInfo.formats> getFormats() {
		return formats;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public List<GoodsDetailInfo.photo> getPhotos() {
		return photos;
	}

	public int getReplys() {
		return replys;
	}

	public void setReplys(int replys) {
		this.replys = replys;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getWithbuy_randomnum() {
		return withbuy_randomnum;
	}

	public void setWithbuy_randomnum(int withbuy_randomnum) {
		this.withbuy_randomnum = withbuy_randomnum;
	}

	public int getWithbuy_wtid() {
		return withbuy_wtid;
	}

	public void setWithbuy_wtid(int withbuy_wtid) {
		this.withbuy_wtid = withbuy_wtid;
	}

	public void setAvgpoint(String avgpoint) {
		this.avgpoint = avgpoint;
	}

	public void setSend_emoney(int send_emoney) {
		this.send_emoney = send_emoney;
	}

	public void setSold(int sold) {
		this.sold = sold;
	}

	public void setActives(List<GoodsDetailInfo.DetialCXInfo> actives) {
		this.actives = actives;
	}

	public void setFormats(List<GoodsDetailInfo.formats> formats) {
		this.formats = formats;
	}

	public void setPhotos(List<GoodsDetailInfo.photo> photos) {
		this.photos = photos;
	}
}
