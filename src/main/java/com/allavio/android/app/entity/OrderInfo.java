/*
 * Groups one order's number, title and packing note with the list of products in it. Each product
 * is an orderGoods object whose values, prices, stock and quantities included, are all strings, so
 * callers must parse them before doing any arithmetic. Unlike GoodsInfo, this class is not marked
 * Serializable, so Java object serialization rejects it.
 */
package com.allavio.android.app.entity;

import java.util.List;

/**
 * 订单列表信息显示类
 */
public class OrderInfo {/*订单对象以及订单对应的商品列表*/
	
	public String supid;/*订单编号*/
	public String ordername;/*标题*/
	public String tip;/*订单打包数量信息*/
	/**
	 * Null until setGoods is called; the setter stores the caller's list itself, so later changes
	 * to that list show up here.
	 */
	public List<orderGoods> goods;

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getSupid() {
		return supid;
	}

	public void setSupid(String supid) {
		this.supid = supid;
	}

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public List<orderGoods> getGoods() {
		return goods;
	}

	public void setGoods(List<orderGoods> goods) {
		this.goods = goods;
	}

	/**
	 * Non-static inner class: creating one needs an enclosing OrderInfo, as in order.new
	 * orderGoods(), and each instance keeps a hidden reference to that order.
	 */
	public class orderGoods {/*订单中的商品列表*/
		public String Photo;/*商品图片*/
		public String subject;/* 商品名称 */
		public String Disable_num;/* 不可购买的提示标语 */
		public String limmoney;
		/**
		 * Both price and sale_price are kept, and nothing in this class relates one to the other.
		 */
		public String price;
		public String buyNum;/* 商品购买的数量 */
		public String credits;/* 积分数量 */
		public String stock;/* 库存量 */
		public String gid;/* 商品id */
		public String buytype;/* 购买方式 */
		public String sale_price;/*销售价格*/
		public String tip;/*可用优惠券提示*/
		public String phead;/*头部提示标签*/

		public String getPhead() {
			return phead;
		}

		public void setPhead(String phead) {
			this.phead = phead;
		}

		public String getBuyNum() {
			return buyNum;
		}

		public void setBuyNum(String buyNum) {
			this.buyNum = buyNum;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getSale_price() {
			return sale_price;
		}

		public void setSale_price(String sale_price) {
			this.sale_price = sale_price;
		}

		public String getStock() {
			return stock;
		}

		public void setStock(String stock) {
			this.stock = stock;
		}

		public String getBuytype() {
			return buytype;
		}

		public void setBuytype(String buytype) {
			this.buytype = buytype;
		}

		public String getSubject() {
			return subject;
		}

		public void setSubject(String subkect) {
			this.subject = subkect;
		}

		public String getDisable_num() {
			return Disable_num;
		}

		/**
		 * The field name differs from the parameter only in letter case, so no this qualifier is
		 * needed here or in setPhoto.
		 */
		public void setDisable_num(String disable_num) {
			Disable_num = disable_num;
		}

		public String getLimmoney() {
			return limmoney;
		}

		public void setLimmoney(String limmoney) {
			this.limmoney = limmoney;
		}

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getCredits() {
			return credits;
		}

		public void setCredits(String credits) {
			this.credits = credits;
		}

		public String getPhoto() {
			return Photo;
		}

		public void setPhoto(String photo) {
			Photo = photo;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}
	}

}
