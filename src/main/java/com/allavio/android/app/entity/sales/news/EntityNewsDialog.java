/*
 * Holds the data for a promotional dialog, filled from server JSON by FormatByJSON. Fields are
 * filled only when "stats" is "1"; otherwise they keep their earlier values. Two getters wrap the
 * price and discount fields in display text that has HTML entities and font tags.
 */
package com.allavio.android.app.entity.sales.news;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.utils.EpetLog;

import org.json.JSONObject;

/**
 * 活动弹窗实体
 */
public class EntityNewsDialog extends BasicEntity {

	private String gid = "";

	private String sale_price = "";

	private String save_money = "";

	private String price = "";

	private String jiontime = "";

	private boolean isEnable = false;

	private String logid = "";

	private String discount = "";
	
	private String buytype = "";

	public String getGid() {
		return gid;
	}

	/**
	 * The &nbsp; entities mean this text needs HTML rendering; price "59" and save_money "20" give
	 * "折扣价：¥59", four non-breaking spaces, then "节省：¥20".
	 */
	public String getPriceTips() {
		return "折扣价：\u00a5" + price + "&nbsp;&nbsp;&nbsp;&nbsp;节省：\u00a5" + save_money;
	}

	public String getBuytype() {
		return buytype;
	}

	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSave_money() {
		return save_money;
	}

	public String getPrice() {
		return price;
	}

	public String getJiontime() {
		return jiontime;
	}

	public boolean isEnable() {
		return isEnable;
	}

	public String getLogid() {
		return logid;
	}

	public String getDiscount() {
		return discount;
	}

	/**
	 * With discount "8" the text holds "<font color='#C60805'>8折</font>", so it too must be
	 * rendered as HTML.
	 */
	public String getDiscountTip() {
		return "恭喜您获得" + "<font color='#C60805'>" + discount
				+ "折</font>购买机会";
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSave_money(String save_money) {
		this.save_money = save_money;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setJiontime(String jiontime) {
		this.jiontime = jiontime;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public void setLogid(String logid) {
		this.logid = logid;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		EpetLog.w("弹窗实体：" + json.toString());
		super.FormatByJSON(json);
		// optString gives "" for a missing key, so a missing "stats" turns the dialog off; the
		// parent's FormatByJSON runs first.
		setEnable(json.optString("stats").equals("1"));
		// When the dialog is off, the other fields are not touched, so a new instance keeps its
		// empty-string defaults.
		if (isEnable) {
			setGid(json.optString("gid"));
			setSale_price(json.optString("sale_price"));
			setSave_money(json.optString("save_money"));
			setPrice(json.optString("price"));
			setJiontime(json.optString("jiontime"));
			setLogid(json.optString("logid"));
			setDiscount(json.optString("discount"));
			setBuytype(json.optString("buytype"));
		}
	}
}
