/*
 * Carries the cart totals: weight, goods amount, item count, the platform's purchase cap and a
 * flag for exceeding it.
 */
package com.allavio.android.app.entity;

public class CarSumInfo {
	//总重量
	public String weight;
//	总金额（货品金额，未减免轮盘以及积分）
	public String totalprice;
//	购物车累计数量
	public int totalnum=0;
	//平台设定的购物车最大购买额度
	public String buyprice;
	//是否大于最大购买额度，1为大于，0为小于
	public String limmoney;
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
	/**
	 * totalnum is the only numeric field and starts at 0, so an unset summary reads as an empty
	 * cart; the other values are kept as strings.
	 */
	public int getTotalnum() {
		return totalnum;
	}
	public void setTotalnum(int totalnum) {
		this.totalnum = totalnum;
	}
	public String getBuyprice() {
		return buyprice;
	}
	public void setBuyprice(String buyprice) {
		this.buyprice = buyprice;
	}
	public String getLimmoney() {
		return limmoney;
	}
	public void setLimmoney(String limmoney) {
		this.limmoney = limmoney;
	}
}
