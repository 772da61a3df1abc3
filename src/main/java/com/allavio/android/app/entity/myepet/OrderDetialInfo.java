/*
 * Holds everything the order-detail view needs for one order: status, money breakdown, recipient,
 * notes, the products, the payment log and a Share summary of related orders. The money fields are
 * strings that start as 0.00, so an amount that is never set reads as that text rather than null.
 * Text fields such as recipient and address start as null. The nested types good, paylog,
 * shareOrder and Share are non-static inner classes, so creating any of them needs an enclosing
 * OrderDetialInfo instance.
 */
package com.allavio.android.app.entity.myepet;

import java.util.List;

/**
 * 订单详情对应的实体类
 * 
 */
public class OrderDetialInfo {
	/**
	 * Defaults to false; because the accessors are isDel() and setDel(), bean-style introspection
	 * names this property del.
	 */
	public boolean isDel = false;/* 当前订单是否处于可删除状态 */
	public String oid;/* 订单编号 */
	/**
	 * Numeric status code that pairs with stats_name for the readable text; nothing here keeps the
	 * two in step.
	 */
	public int stats;/* 订单状态 */
	public String stats_name;/* 订单状态文字 */
	/**
	 * This default and the following 0.00 defaults are plain strings, so any arithmetic must parse
	 * them first, as new BigDecimal("0.00") does to give zero.
	 */
	public String summoney = "0.00";/* 订单总金额 */
	public String payed = "0.00";/* 已支付金额 */
	public String feemoney = "0.00";/* 运费金额 */
	public String leftmoney = "0.00";/* 余额抵用金额 */
	public String yfmoney = "0.00";/* 预付金额 */
	public String need_pay = "0.00";/* 需要支付的值 */
	public String dgmoney = "0.00";/* 打折 */
	public String limmoney = "0.00";/* 限时打折优惠 */
	public String yhmoney = "0.00";/* 优惠 */
	public String gettime;/* 签收时间 */
	public String realname;/* 收货人 */
	public String phone;/* 收货人电话 */
	public String address;/* 收货人详细地址 */
	public String markstr;/* 提示信息 */
	/**
	 * Both this field and payoid are ints that stay 0 until set, so a 0 cannot be told apart from
	 * a value that was never assigned.
	 */
	public int payed_stats;/* 当前订单的关联订单未支付个数 */
	public int payoid;/* 当前订单的支付OID */
	/**
	 * goods, paylogs and share have no defaults and stay null until their setters run, so readers
	 * must null-check them.
	 */
	public List<good> goods;/* 订单对应的商品 */
	public List<paylog> paylogs;/* 订单的支付历史记录 */
	public Share share;/* 关于拆单的提示说明 */

	public int getStats() {
		return stats;
	}

	public void setStats(int stats) {
		this.stats = stats;
	}

	public boolean isDel() {
		return isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public List<good> getGoods() {
		return goods;
	}

	public void setGoods(List<good> goods) {
		this.goods = goods;
	}

	public List<paylog> getPaylogs() {
		return paylogs;
	}

	public void setPaylogs(List<paylog> paylogs) {
		this.paylogs = paylogs;
	}

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	public String getMarkstr() {
		return markstr;
	}

	public void setMarkstr(String markstr) {
		this.markstr = markstr;
	}

	public String getSummoney() {
		return summoney;
	}

	public void setSummoney(String summoney) {
		this.summoney = summoney;
	}

	public String getPayed() {
		return payed;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public String getFeemoney() {
		return feemoney;
	}

	public void setFeemoney(String feemoney) {
		this.feemoney = feemoney;
	}

	public String getLeftmoney() {
		return leftmoney;
	}

	public void setLeftmoney(String leftmoney) {
		this.leftmoney = leftmoney;
	}

	public String getYfmoney() {
		return yfmoney;
	}

	public void setYfmoney(String yfmoney) {
		this.yfmoney = yfmoney;
	}

	public String getStats_name() {
		return stats_name;
	}

	public void setStats_name(String stats_name) {
		this.stats_name = stats_name;
	}

	public int getPayoid() {
		return payoid;
	}

	public void setPayoid(int payoid) {
		this.payoid = payoid;
	}

	public String getNeed_pay() {
		return need_pay;
	}

	public void setNeed_pay(String need_pay) {
		this.need_pay = need_pay;
	}

	public String getDgmoney() {
		return dgmoney;
	}

	public void setDgmoney(String dgmoney) {
		this.dgmoney = dgmoney;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getLimmoney() {
		return limmoney;
	}

	public void setLimmoney(String limmoney) {
		this.limmoney = limmoney;
	}

	public int getPayed_stats() {
		return payed_stats;
	}

	public void setPayed_stats(int payed_stats) {
		this.payed_stats = payed_stats;
	}

	public String getYhmoney() {
		return yhmoney;
	}

	public void setYhmoney(String yhmoney) {
		this.yhmoney = yhmoney;
	}

	public String getGettime() {
		return gettime;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 订单商品
	 */
	public class good {
		/**
		 * price and buynum are both strings, so a line total comes only from parsing them; for
		 * example 19.90 times 2 gives 39.80.
		 */
		public String price;
		public String buynum;
		public String subject;/* 商品名? */
		public String photo;
		public String gid;
		/**
		 * Kept as raw text; nothing in this class interprets its values.
		 */
		public String comment_status;

		public String getGid() {
			return gid;
		}

		public void setGid(String gid) {
			this.gid = gid;
		}

		public String getBuynum() {
			return buynum;
		}

		public void setBuynum(String buynum) {
			this.buynum = buynum;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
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

		public String getComment_status() {
			return comment_status;
		}

		public void setComment_status(String comment_status) {
			this.comment_status = comment_status;
		}
	}

	/**
	 * Non-static inner class for one related order; it keeps that order's own total, paid and
	 * still-to-pay amounts as strings, along with its supid and a tip.
	 */
	public class shareOrder {
		public String oid;
		public String summoney;
		public String payed;
		public String supid;
		public String needpay;
		public String tip;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public String getSummoney() {
			return summoney;
		}

		public void setSummoney(String summoney) {
			this.summoney = summoney;
		}

		public String getPayed() {
			return payed;
		}

		public void setPayed(String payed) {
			this.payed = payed;
		}

		public String getSupid() {
			return supid;
		}

		public void setSupid(String supid) {
			this.supid = supid;
		}

		public String getNeedpay() {
			return needpay;
		}

		public void setNeedpay(String needpay) {
			this.needpay = needpay;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}

	}

	/**
	 * Non-static inner class that pairs a payment id with its message text; both are strings with
	 * no checks.
	 */
	public class paylog {
		public String payid;
		public String msg;

		public String getPayid() {
			return payid;
		}

		public void setPayid(String payid) {
			this.payid = payid;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

	}

	/**
	 * Non-static inner class that summarizes related orders: the list of shareOrder entries plus
	 * the overall total, paid and still-to-pay strings.
	 */
	public class Share {
		/**
		 * Null until setOrders runs; setOrders stores the given list itself, so changes to that
		 * list are visible here.
		 */
		public List<shareOrder> orders;
		/**
		 * Starts as an empty string rather than null, unlike totalfee, totalpayed and need_pay, so
		 * msg can be read without a null check unless something sets it to null.
		 */
		public String msg = "";
		public String totalfee;
		public String totalpayed;
		public String need_pay;

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getTotalfee() {
			return totalfee;
		}

		public void setTotalfee(String totalfee) {
			this.totalfee = totalfee;
		}

		public String getTotalpayed() {
			return totalpayed;
		}

		public void setTotalpayed(String totalpayed) {
			this.totalpayed = totalpayed;
		}

		public String getNeed_pay() {
			return need_pay;
		}

		public void setNeed_pay(String need_pay) {
			this.need_pay = need_pay;
		}

		public List<shareOrder> getOrders() {
			return orders;
		}

		public void setOrders(List<shareOrder> orders) {
			this.orders = orders;
		}

	}
}
