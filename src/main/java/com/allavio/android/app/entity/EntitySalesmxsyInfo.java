/*
 * Describes one buy-and-gift rule: its id, the steps that pair a bought quantity with a gifted
 * one, and the goods the rule allows.
 */
package com.allavio.android.app.entity;

import java.util.List;

public class EntitySalesmxsyInfo {
	/** 自动规则id */
	public String atid;
	/**状态*/
	public List<stepsInfo> steps;
	
	/** 允许购买的商品列表*/
	public List<SalesMXSYGoods> list;
	
	/**
	 * steps and list stay null until their setters run; the getters return the stored lists
	 * themselves.
	 */
	public List<stepsInfo> getSteps() {
		return steps;
	}

	public void setSteps(List<stepsInfo> steps) {
		this.steps = steps;
	}

	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public List<SalesMXSYGoods> getList() {
		return list;
	}

	public void setList(List<SalesMXSYGoods> list) {
		this.list = list;
	}

    /**
     * Non-static inner class, so each instance needs an enclosing EntitySalesmxsyInfo; both counts
     * are ints that read 0 until set.
     */
    public class stepsInfo{
    	/**购买*/
    	public int buynum;
    	/**赠送*/
		public int sendnum;
		
		public int getBuynum() {
			return buynum;
		}
		public void setBuynum(int buynum) {
			this.buynum = buynum;
		}
		public int getSendnum() {
			return sendnum;
		}
		public void setSendnum(int sendnum) {
			this.sendnum = sendnum;
		}
    }
    
    /**
     * Like SalesGoods in the discount rule but without a discounted price; also a non-static inner
     * class, starting unselected with buynum 1.
     */
    public class SalesMXSYGoods{
	    /**商品编号 */
		public String gid;
		/**商品名*/
		public String subject;
		/**商品零售价*/
		public String sale_price;
		/**商品图片*/
		public String photo;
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
}
