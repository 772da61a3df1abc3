/*
 * Holds one purchased item for analytics reporting, with every value kept as a string. The
 * constructor parses the given JSON straight away. setTestMode(true) overwrites all five fields
 * with fixed sample values. toString joins the fields into a brace-wrapped key:value text.
 */
package com.allavio.android.app.entity.googleanalytics;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 谷歌统计的商品
 *
 */
public class EntityGoogleAnalyticsGoods extends BasicEntity {

	private String quantity="";//商品数量
	
	private String transaction_id="";//交易id
	
	private String name="";
	
	private String sku="";//商品编码
	
	private String price="";//商品价格
	
	public EntityGoogleAnalyticsGoods(JSONObject json){
		FormatByJSON(json);
	}
	
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// The transaction_id key controls the whole copy. A null object, or one without that key,
		// leaves every field as "". Once the key is present, any other missing keys also become
		// "".
		if(json!=null&&json.has("transaction_id")){
			setQuantity(json.optString("quantity"));
			setTransaction_id(json.optString("transaction_id"));
			setName(json.optString("name"));
			setSku(json.optString("sku"));
			setPrice(json.optString("price"));
			
		}
		
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getSku() {
		return sku;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	/**
	 * 设置成测试模式
	 * @param mode
	 */
	public void setTestMode(boolean mode){
		// Passing false does nothing, so values that were already parsed stay in place.
		if(mode){
			setQuantity("1");
			setTransaction_id("910824");
			setName("示例商城测试商品名称");
			setSku("145935");
			setPrice("5000.00");
		}
		
	}
	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}
	
	
	@Override
	public String toString() {
		// Values are neither quoted nor escaped, so the test item prints as
		// {quantity:1,transaction_id:910824,name:...,sku:145935,price:5000.00}, which is not
		// strict JSON.
		return "{"
		+"quantity:"+quantity
		+",transaction_id:"+transaction_id
		+",name:"+name
		+",sku:"+sku
		+",price:"+price
		+"}";
	}
	
}
