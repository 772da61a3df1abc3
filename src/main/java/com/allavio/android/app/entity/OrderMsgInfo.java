/*
 * Carries the order-confirmation details: the address and the delivery choice, each with a hint
 * about whether it can be edited, the usable balance, the order total, coupon and other notices,
 * and a list of amount lines. Every value is a string, so money passes through as text and must be
 * parsed before any sum. The amount list stays null until setAmountsInfos is called, and the
 * setter stores the given list itself.
 */
package com.allavio.android.app.entity;

import java.util.List;

public class OrderMsgInfo {

	public String address_lock;/* 当前可以对地址进行编辑的提示语 */
	public String address;
	public String paysend_lock;/* 当前可以对配送方式进行编辑的提示语 */
	public String paysend;
	public String leftmoney;/* 当前可用的余额 */
	public String left_pay_amount;/* 当前订单总金额 */
	public String paydetail;/* 当前可用优惠券提示语 */
	public String msg;/* 其它信息的提示语 */
	public List<AmountsInfo> amountsInfos;/* 当前订单的金额统计列表 */

	public String getAddress_lock() {
		return address_lock;
	}

	public void setAddress_lock(String address_lock) {
		this.address_lock = address_lock;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPaysend_lock() {
		return paysend_lock;
	}

	public void setPaysend_lock(String paysend_lock) {
		this.paysend_lock = paysend_lock;
	}

	public String getPaysend() {
		return paysend;
	}

	public void setPaysend(String paysend) {
		this.paysend = paysend;
	}

	public String getLeftmoney() {
		return leftmoney;
	}

	public void setLeftmoney(String leftmoney) {
		this.leftmoney = leftmoney;
	}

	public String getLeft_pay_amount() {
		return left_pay_amount;
	}

	public void setLeft_pay_amount(String left_pay_amount) {
		this.left_pay_amount = left_pay_amount;
	}

	public String getPaydetail() {
		return paydetail;
	}

	public void setPaydetail(String paydetail) {
		this.paydetail = paydetail;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<AmountsInfo> getAmountsInfos() {
		return amountsInfos;
	}

	public void setAmountsInfos(List<AmountsInfo> amountsInfos) {
		this.amountsInfos = amountsInfos;
	}

	/**
	 * Non-static inner class for one amount line; creating one needs an enclosing OrderMsgInfo, as
	 * in info.new AmountsInfo(). Value and unit are separate strings, and nothing in this class
	 * combines them.
	 */
	public class AmountsInfo {
		public String value;
		public String unit;
		public String name;
		public String col;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getUnit() {
			return unit;
		}

		public void setUnit(String unit) {
			this.unit = unit;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCol() {
			return col;
		}

		public void setCol(String col) {
			this.col = col;
		}
	}



}
