/*
 * One row of the user's order list: order number, status, recipient, confirmation time, total and
 * payment method, all stored as strings exactly as set, with no parsing or checks.
 */
package com.allavio.android.app.entity.myepet;

/*
 * 用户订单列表实体类
 */
public class MyOrderInfo {

	public String gettime;/* 收货确认时间 */
	public String realname;/* 收货人 */
	public String stats;/* 订单状态 */
	public String oid;/* 订单编号 */
	/**
	 * Kept as text, so a total keeps whatever formatting it arrived with and must be parsed before
	 * it can be compared or added.
	 */
	public String summoney;/* 订单金额合计 */
	public String payway;

	public String getGettime() {
		return gettime;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public String getSummoney() {
		return summoney;
	}

	public void setSummoney(String summoney) {
		this.summoney = summoney;
	}

	public String getPayway() {
		return payway;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
}
