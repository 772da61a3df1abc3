/*
 * Holds one goods detail as a plain object that does not extend BasicEntity. Scalar fields carry
 * ids, prices, counts and the withbuy pair, and three lists hold nested types. formats lists each
 * format with its options, and each option carries its own gid. photos holds entries with urls,
 * and actives holds DetialCXInfo sales with atid, buymode and title. No field has an initial
 * value, so strings and lists are null and ints are zero until set.
 */
package com.allavio.android.app.entity;

import java.util.List;

/**
 * The goods detail of the older goods page: goods data, formats with their options, photos and sales.
 */
public class GoodsDetailInfo {

	private int gid;
	private String subject;
	/**
	 * Prices are kept as strings exactly as set, so any arithmetic on them needs parsing by the
	 * caller first.
	 */
	private String sale_price;
	private String market_price;
	private int replys;
	private int asks;
	private String avgpoint;
	private int sold;
	private int send_emoney;
	private int withbuy_wtid;
	/**
	 * withbuy_wtid and withbuy_randomnum are plain ints that stay zero when not set, so a zero
	 * cannot be told apart from an absent value.
	 */
	private int withbuy_randomnum;
	/**
	 * formats, option, photo and DetialCXInfo are inner, non-static classes. Each instance must be
	 * created through a GoodsDetailInfo instance, for example outer.new option(), and keeps a
	 * reference to that instance.
	 */
	private List<formats> formats;
	private List<photo> photos;
	private List<DetialCXInfo> actives;

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public int getReplys() {
		return replys;
	}

	public void setReplys(int replys) {
		this.replys = replys;
	}

	public int getAsks() {
		return asks;
	}

	public void setAsks(int asks) {
		this.asks = asks;
	}

	public String getAvgpoint() {
		return avgpoint;
	}

	public void setAvgpoint(String avgpoint) {
		this.avgpoint = avgpoint;
	}

	public int getSold() {
		return sold;
	}

	public void setSold(int sold) {
		this.sold = sold;
	}

	public int getSend_emoney() {
		return send_emoney;
	}

	public void setSend_emoney(int send_emoney) {
		this.send_emoney = send_emoney;
	}

	public int getWithbuy_wtid() {
		return withbuy_wtid;
	}

	public void setWithbuy_wtid(int withbuy_wtid) {
		this.withbuy_wtid = withbuy_wtid;
	}

	public int getWithbuy_randomnum() {
		return withbuy_randomnum;
	}

	public void setWithbuy_randomnum(int withbuy_randomnum) {
		this.withbuy_randomnum = withbuy_randomnum;
	}

	public List<formats> getFormats() {
		return formats;
	}

	public void setFormats(List<formats> formats) {
		this.formats = formats;
	}

	public List<photo> getPhotos() {
		return photos;
	}

	public void setPhotos(List<photo> photos) {
		this.photos = photos;
	}

	public List<DetialCXInfo> getActives() {
		return actives;
	}

	public void setActives(List<DetialCXInfo> actives) {
		this.actives = actives;
	}

	/** A format of the goods (size, taste...) and its options. */
	public class formats {
		private String name;
		private List<option> options;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<option> getOptions() {
			return options;
		}

		public void setOptions(List<option> options) {
			this.options = options;
		}

	}

	/** An option of a format: each option is a goods of its own (gid). */
	public class option {
		private int gid;
		private String name;

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	/** A photo of the goods (its address). */
	public class photo {
		/**
		 * Each photo entry holds a single urls string; several entries make up the photos list.
		 */
		private String urls;

		public String getUrls() {
			return urls;
		}

		public void setUrls(String urls) {
			this.urls = urls;
		}

	}

	/** A sale the goods takes part in. */
	public class DetialCXInfo {
		private int atid;
		/**
		 * buymode is kept as free text, and nothing in this class limits its values.
		 */
		private String buymode;
		private String title;

		public int getAtid() {
			return atid;
		}

		public void setAtid(int atid) {
			this.atid = atid;
		}

		public String getBuymode() {
			return buymode;
		}

		public void setBuymode(String buymode) {
			this.buymode = buymode;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
