/*
 * Represents one cart line item parsed from JSON, converting numeric strings to numbers and
 * tracking selection through the inherited check flag. Items of the redemption type
 * ("total_redemp") carry a threshold from "pam1", and setCheckedHg checks or unchecks them against
 * a qualifying amount. Group items match a "buytype|buytype_link" key in setCheckedGroup.
 * getCheckedPrice and getCheckedWeight multiply by buynum and give 0 when unchecked, and
 * EntityCarOrderInfo sums these values across its items.
 */
package com.allavio.android.app.entity.car;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityCartGoods extends BasicEntity{
	/**
	 * Quantity defaults to 1 and keeps that value when "buynum" is missing or empty.
	 */
	private int buynum=1;
	private float weight=0.0f;
	private float sale_price=0.0f;
	private String subject="";
	private int credits=0;
	private String photo="";
	private float hgPrice=0.0f;
	private String tip="";
	private float price=0.0f;
	private int stock=0;
	public EntityCartGoods(JSONObject json) {
		super();
		// Marks the item checked before parsing, so a new item counts as selected even if the JSON
		// is null.
		setCheck(true);
		FormatByJSON(json);
	}

	private String buytype="";
	private String buytype_link;
	private boolean isUpdatenum=true;
	private String limmoney="";
	
	@Override
	public void FormatByJSON(JSONObject json) {
		if(json==null){
			return;
		}
		setGid(json.optString("gid"));
		setPhead(json.optString("phead"));
		setBuynum(json.optString("buynum"));
		setWeight(json.optString("weight"));
		setSalePrice(json.optString("sale_price"));
		setSubject(json.optString("subject"));
		setCredits(json.optInt("credits"));
		setPhoto(json.optString("photo"));
		setTip(json.optString("tip"));
		setPrice(json.optString("price"));
		setStock(json.optString("stock"));
		// Must run before the pam1 read, because isHuangou and setPam both test buytype.
		setBuytype(json.optString("buytype"));
		if(isHuangou()){
			setPam(json.optString("pam1"));
		}
		setBuytype_link(json.optString("buytype_link"));
		// Quantity edits are allowed only when "disable_num" is exactly "0"; a missing key gives
		// "" and so false.
		setCanUpdate(json.optString("disable_num").equals("0"));
		setLimmoney(json.optString("limmoney"));
	}


	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * With phead "New" and subject "Food" this returns "<font color='#11C258'>[New]</font>Food";
	 * an empty phead returns the subject alone.
	 */
	public String getDisSubject(){
		if(TextUtils.isEmpty(phead)){
			return subject;
		}else{
			return "<font color='#11C258'>["+phead+"]</font>"+subject;
		}
	}

	public int getCredits() {
		return credits;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}
	public String getDisEmoney(){
		return "E宠币："+"<font color='#FF5B00'>"+credits+"</font>";
	}
	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public float getPrice() {
		return price;
	}

	/**
	 * An empty string keeps the previous price; non-numeric text makes Float.parseFloat throw
	 * NumberFormatException.
	 */
	public void setPrice(String price) {
		if(!TextUtils.isEmpty(price)){
			this.price = Float.parseFloat(price);
		}
	}

	/**
	 * Gives the line total only for checked items that are not redemption items, otherwise 0.
	 */
	public float getPriceExhg() {
		if(!isHuangou()&&isCheck()){
			return getPrices();
		}
		return 0.0f;
	}
	/**
	 * Same rule as setPrice: empty keeps the old value, and non-numeric text makes
	 * Integer.parseInt throw.
	 */
	public void setStock(String stock) {
		if(!TextUtils.isEmpty(stock)){
			this.stock = Integer.parseInt(stock);
		}
	}


	/**
	 * 当前类型是否为换购类型
	 * @return
	 */
	public boolean isHuangou(){
		return "total_redemp".equals(buytype);
	}
	
	public boolean isHasGroup(){
		return !TextUtils.isEmpty(buytype)&&!TextUtils.isEmpty(buytype_link);
	}
	public int getStock() {
		return stock;
	}

	/**
	 * 是否有库存
	 * @return
	 */
	public boolean isHasStock(){
		return getStock()>0;
	}

	public String getBuytype() {
		return buytype;
	}

	public void setBuytype(String buytype) {
		this.buytype = buytype;
	}


	public float getPam() {
		return hgPrice;
	}

	/**
	 * Ignored unless buytype is already the redemption type, so it depends on setBuytype having
	 * run first.
	 */
	public void setPam(String hgPrice) {
		if(!TextUtils.isEmpty(hgPrice)&&isHuangou()){
			this.hgPrice = Float.parseFloat(hgPrice);
		}
	}

	public String getBuytype_link() {
		return buytype_link;
	}

	public void setBuytype_link(String buytype_link) {
		this.buytype_link = buytype_link;
	}

	/**
	 * buytype "group" with link "12" gives "group|12"; if either part is empty the key is "".
	 */
	public String getBuyTypeDetail() {
		return isHasGroup()?buytype+"|"+buytype_link:"";
	}

	

	public float getSalePrice() {
		return sale_price;
	}

	public void setSalePrice(String sale_price) {
		if(!TextUtils.isEmpty(sale_price)){
			this.sale_price = Float.parseFloat(sale_price);
		}
	}

	public int getBuynum() {
		return buynum;
	}

	public void setBuynum(String buynum) {
		if(!TextUtils.isEmpty(buynum)){
			this.buynum = Integer.parseInt(buynum);
		}
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		if(!TextUtils.isEmpty(weight)){
			this.weight = Float.parseFloat(weight);
		}
	}

	private String gid="";

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getPhead() {
		return phead;
	}

	public void setPhead(String phead) {
		this.phead = phead;
	}

	private String phead="";

	/**
	 * Calls equals on the argument, so it must be non-null; an item with no group key only matches
	 * "".
	 */
	public boolean setCheckedGroup(String mBuytypeLink) {
		if(mBuytypeLink.equals(getBuyTypeDetail())){
			setAutoCheck();
			return true;
		}
		return false;
	}
	
	/**
	 * Threshold 50 with an amount of 49.5 unchecks the item, while 50 or more checks it; items
	 * that are not redemption items keep their state.
	 */
	public void setCheckedHg(float hgPrice) {
		if(isHuangou()){
			setCheck(hgPrice>=this.hgPrice);
		}
	}

	public boolean isCanUpdate() {
		return isUpdatenum;
	}

	public void setCanUpdate(boolean b) {
		this.isUpdatenum = b;
	}

	/**
	 * Line total: price 12.5 times buynum 3 gives 37.5.
	 */
	public float getPrices() {
		return price*buynum;
	}

	/**
	 * 已勾选重量
	 * @return
	 */
	public float getCheckedWeight() {
		return isCheck()?getWeights():0.00f;
	}
	
	/**
	 * 已勾选价格
	 * @return
	 */
	public float getCheckedPrice(){
		return isCheck()?getPrices():0.00f;
	}


	/**
	 * Line weight: weight 0.4 times buynum 3 gives about 1.2, subject to float rounding.
	 */
	public float getWeights() {
		return weight*buynum;
	}


	public String getLimmoney() {
		return limmoney;
	}


	public void setLimmoney(String limmoney) {
		this.limmoney = limmoney;
	}


	@Override
	public String toString() {
		// Prefixes the quantity, for example "[3]Food", followed by the HTML subject from
		// getDisSubject.
		return "["+buynum+"]"+getDisSubject();
	}
}
