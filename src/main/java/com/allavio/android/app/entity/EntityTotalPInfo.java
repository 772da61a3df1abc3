package com.allavio.android.app.entity;

import java.util.List;

/**
 * The exchange levels of the older total-change page: the levels (redems), the one the cart reaches
 * (hovtrid), the one selected, and the cart total.
 */
public class EntityTotalPInfo {

	private int hovtrid;
	private String mycart_total;
	private List<redem> redems;
	private int selection;

	public int getHovtrid() {
		return hovtrid;
	}

	public void setHovtrid(int hovtrid) {
		this.hovtrid = hovtrid;
	}

	public String getMycart_total() {
		return mycart_total;
	}

	public void setMycart_total(String mycart_total) {
		this.mycart_total = mycart_total;
	}

	public List<redem> getRedems() {
		return redems;
	}

	public void setRedems(List<redem> redems) {
		this.redems = redems;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	/** An exchange level: its id, name and price. */
	public class redem {
		private int trid;
		private String name;
		private String price;

		public int getTrid() {
			return trid;
		}

		public void setTrid(int trid) {
			this.trid = trid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}
	}
}
