/*
 * Holds one goods of the "super value" row: gid, photo, value, wtids, and two prices that carry
 * their own text and colour. It is filled through setters, and the nested PriceText pairs a
 * price's title with the colour to draw it in.
 */
package com.allavio.android.app.entity.goods.detial.supervalue;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A goods of the "super value" matching row on the goods detail page (parsed by fastjson).
 */
public class EntityGoodsDetailSVListInfo extends BasicEntity {

	private String gid = "";
	private String photo = "";
	/**
	 * Both price and save_price stay null until set, so readers must check them before asking for
	 * the title or colour.
	 */
	private PriceText price;
	private PriceText save_price;
	private String value = "";
	/**
	 * Kept as one raw string; nothing here splits it.
	 */
	private String wtids = "";

	/** A price shown as text in its own colour. */
	public static class PriceText {
		private String title = "";
		/**
		 * Defaults to "#333333", so a price with no colour set still has a valid colour string.
		 */
		private String textColor = "#333333";

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTextColor() {
			return textColor;
		}

		public void setTextColor(String textColor) {
			this.textColor = textColor;
		}
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public PriceText getPrice() {
		return price;
	}

	public void setPrice(PriceText price) {
		this.price = price;
	}

	public PriceText getSave_price() {
		return save_price;
	}

	public void setSave_price(PriceText save_price) {
		this.save_price = save_price;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getWtids() {
		return wtids;
	}

	public void setWtids(String wtids) {
		this.wtids = wtids;
	}
}
