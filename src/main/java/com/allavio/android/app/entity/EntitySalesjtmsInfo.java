/*
 * Describes one discount rule: its id, starting amount, discount and highest reduction, all
 * strings, plus the list of goods the rule allows, each a SalesGoods.
 */
package com.allavio.android.app.entity;

import java.util.List;

public class EntitySalesjtmsInfo {
	/** 自动规则id */
	public String atid;
	/** 起步金额 */
	public String fee_beg;
	/** 打折*/
	public String discount;
	/** 最高减免*/
	public String lim_fee;
	/** 允许购买的商品列表*/
	public List<SalesGoods> list;
	
	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public String getFee_beg() {
		return fee_beg;
	}

	public void setFee_beg(String fee_beg) {
		this.fee_beg = fee_beg;
	}
	
	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}
    
	public String getLim_fee() {
		return lim_fee;
	}

	public void setLim_fee(String lim_fee) {
		this.lim_fee = lim_fee;
	}

	/**
	 * Returns the stored list itself, so changes through it reach this object; it is null until
	 * setList is called.
	 */
	public List<SalesGoods> getList() {
		return list;
	}

	public void setList(List<SalesGoods> list) {
		this.list = list;
	}

    /**
     * A non-static inner class: each SalesGoods holds a hidden reference to an EntitySalesjtmsInfo
     * and is created as outer.new SalesGoods(), so code that builds it by reflection must supply
     * that outer instance.
     */
    public class SalesGoods{
	    /**商品编号 */
		public String gid;
		/**商品名*/
		public String subject;
		/**商品零售价*/
		public String sale_price;
		/**商品图片*/
		public String photo;
		/**折后价格*/
		public String zprice;
		/**购买数量*/
		public int buynum=1;
		/**是否被选择*/
		public boolean isbuy=false;
		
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
		public String getSale_price() {
			return sale_price;
		}
		public void setSale_price(String sale_price) {
			this.sale_price = sale_price;
		}
		public String getPhoto() {
			return photo;
		}
		public void setPhoto(String photo) {
			this.photo = photo;
		}
		public String getZprice() {
			return zprice;
		}
		public void setZprice(String zprice) {
			this.zprice = zprice;
		}
		public int getBuynum() {
			return buynum;
		}
		public void setBuynum(int buynum) {
			this.buynum = buynum;
		}
		/**
		 * Named isIsbuy because the boolean field is itself called isbuy; a new item starts
		 * unselected with buynum 1.
		 */
		public boolean isIsbuy() {
			return isbuy;
		}
		public void setIsbuy(boolean isbuy) {
			this.isbuy = isbuy;
		}
	}
}
