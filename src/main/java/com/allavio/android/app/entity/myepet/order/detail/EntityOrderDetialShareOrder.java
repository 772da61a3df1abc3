/*
 * Holds one sub-order of an order detail, built only from JSON through its constructor. Fields
 * default to "" or "0", but optString replaces them with "" whenever a key is missing from a
 * non-null object. getOid, getSummoney and getTip return labelled HTML fragments for display,
 * while the other getters return raw strings. As a result, no getter returns the raw oid, summoney
 * or tip.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityOrderDetialShareOrder extends BasicEntity {
	/*
	 * "oid":"b000003762201407191427541", "wid":"27", "summoney":"20.00",
	 * "payed":"0", "supid":"shop10000004", "needpay":"20.00", "tip":"普通送货"
	 */

	private String oid = "";
	private String wid = "";
	private String summoney = "0";
	private String payed = "0";
	private String supid = "";
	private String needpay = "0";
    private String tip = "";
    
    /**
     * Field initialisers run before this call, so a null json leaves the "" and "0" defaults in
     * place.
     */
    public EntityOrderDetialShareOrder(JSONObject json){
    	FormatByJSON(json);
    }

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setOid(json.optString("oid"));
			setWid(json.optString("wid"));
			setSummoney(json.optString("summoney"));
			setPayed(json.optString("payed"));
			setSupid(json.optString("supid"));
			setNeedpay(json.optString("needpay"));
			setTip(json.optString("tip"));
		}
	}

	public String getNeedpay() {
		return needpay;
	}

	public String getOid() {
		// Returns a label, four non-breaking spaces, then oid in grey (#ADADAD).
		return "订单编号&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<font color='#ADADAD'>" + oid + "</font>";
	}
	

	public String getPayed() {
		return payed;
	}

	public String getSummoney() {
		// Uses the same layout as getOid, but shows the amount in orange (#FF5B00). For example,
		// summoney "20.00" renders as the label followed by an orange 20.00.
		return "订单总额&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<font color='#FF5B00'>" + summoney + "</font>";
	}

	public String getSupid() {
		return supid;
	}

	public String getTip() {
		// Uses the same layout as getOid, with the tip value in grey.
		return "发货方式&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "<font color='#ADADAD'>"+tip+"</font>" ;
	}

	public String getWid() {
		return wid;
	}

	public void setNeedpay(String needpay) {
		this.needpay = needpay;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public void setSummoney(String summoney) {
		this.summoney = summoney;
	}

	public void setSupid(String supid) {
		this.supid = supid;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}
	
}
