package com.allavio.android.app.entity;

import java.util.List;

/**
 * A pick-and-match sale of the older sales pages: how many goods may be picked (selnum) and the goods.
 */
public class EntitySalesmakeInfo {

	private int selnum;
	private List<SalesMAKEGoods> list;

	public int getSelnum() {
		return selnum;
	}

	public void setSelnum(int selnum) {
		this.selnum = selnum;
	}

	public List<SalesMAKEGoods> getList() {
		return list;
	}

	public void setList(List<SalesMAKEGoods> list) {
		this.list = list;
	}

	/** A goods of the sale: price, sale price (zprice), stock left; isbuy once picked. */
	public class SalesMAKEGoods {
		private String gid;
		private String photo;
		private String subject;
		private String sale_price;
		private String zprice;
		private int leftnum;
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

		public String getZprice() {
			return zprice;
		}

		public void setZprice(String zprice) {
			this.zprice = zprice;
		}

		public int getLeftnum() {
			return leftnum;
		}

		public void setLeftnum(int leftnum) {
			this.leftnum = leftnum;
		}

		public boolean isIsbuy() {
			return isbuy;
		}

		public void setIsbuy(boolean isbuy) {
			this.isbuy = isbuy;
		}
	}
}
