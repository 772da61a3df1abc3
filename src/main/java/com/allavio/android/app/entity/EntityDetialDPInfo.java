package com.allavio.android.app.entity;

import java.util.List;

/**
 * A matching-goods sale of the older sales pages: its id, how many goods may be picked, and the goods.
 */
public class EntityDetialDPInfo {

	private int wtid;
	private int randomnum;
	private List<DPGoodsInfo> goodsInfos;

	public int getWtid() {
		return wtid;
	}

	public void setWtid(int wtid) {
		this.wtid = wtid;
	}

	public int getRandomnum() {
		return randomnum;
	}

	public void setRandomnum(int randomnum) {
		this.randomnum = randomnum;
	}

	public List<DPGoodsInfo> getGoodsInfos() {
		return goodsInfos;
	}

	public void setGoodsInfos(List<DPGoodsInfo> goodsInfos) {
		this.goodsInfos = goodsInfos;
	}

	/** A goods of the sale: its price and the sale price (zprice); isbuy when the user picked it. */
	public class DPGoodsInfo {
		private int gid;
		private String photo;
		private String subject;
		private String sale_price;
		private String zprice;
		private String reason;
		private boolean isbuy;

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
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

		public String getZprice() {
			return zprice;
		}

		public void setZprice(String zprice) {
			this.zprice = zprice;
		}

		public String getReason() {
			return reason;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public boolean isIsbuy() {
			return isbuy;
		}

		public void setIsbuy(boolean isbuy) {
			this.isbuy = isbuy;
		}
	}
}
