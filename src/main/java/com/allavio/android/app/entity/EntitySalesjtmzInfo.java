package com.allavio.android.app.entity;

import java.util.List;

/**
 * A step-gift sale of the older sales pages: its steps (spend fee, get num gifts) and its goods.
 */
public class EntitySalesjtmzInfo {

	private String atid;
	private List<stepsInfo> steps;
	private List<SalesJTMZGoods> list;

	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public List<stepsInfo> getSteps() {
		return steps;
	}

	public void setSteps(List<stepsInfo> steps) {
		this.steps = steps;
	}

	public List<SalesJTMZGoods> getList() {
		return list;
	}

	public void setList(List<SalesJTMZGoods> list) {
		this.list = list;
	}

	/** A goods of the sale with the number the user picked (isbuy once picked). */
	public class SalesJTMZGoods {
		private String gid;
		private String photo;
		private String subject;
		private String sale_price;
		private int buynum = 1;
		private boolean isbuy;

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

		public int getBuynum() {
			return buynum;
		}

		public void setBuynum(int buynum) {
			this.buynum = buynum;
		}

		public boolean isIsbuy() {
			return isbuy;
		}

		public void setIsbuy(boolean isbuy) {
			this.isbuy = isbuy;
		}
	}

	/** A step of the sale: spending fee gives num gifts. */
	public class stepsInfo {
		private String fee;
		private String num;

		public String getFee() {
			return fee;
		}

		public void setFee(String fee) {
			this.fee = fee;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}
	}
}
