/*
 * Turns one payment option from JSON into a display name and a type code, and picks a drawable
 * icon for that code by looking it up in two parallel arrays that share one index. The constructor
 * runs FormatByJSON, which goes through setType so the icon follows the type; toString returns the
 * name for list display.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityPayforTypeInfo extends BasicEntity{
	/**
	 * Loop bound for setType; both arrays hold five entries in matching order, so index i pairs
	 * types[i] with imageid[i].
	 */
	private final int size=5;
	private final int[] imageid={R.drawable.payway_alipay,R.drawable.payway_wx,R.drawable.payway_union,R.drawable.payway_lakla,R.drawable.payway_alipay_trade};
	private final String[] types={"alipay","weixin","chinapay","lakala","alipaytrade"};
	public EntityPayforTypeInfo(JSONObject json){
		super();
		FormatByJSON(json);
	}
	public int getIco() {
		return ico;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}
	public void setType(String type) {
		// Linear search: "weixin" matches index 1, so ico takes the second drawable; a code not in
		// types leaves ico at its previous value (0 on a new object).
		for(int i=0;i<size;i++){
			if(type.equals(types[i])){
				ico=imageid[i];
				break;
			}
		}
		this.type = type;
	}
	@Override
	public void FormatByJSON(JSONObject obj) {
		super.FormatByJSON(obj);
		if(obj==null){
			return;
		}
		setName(obj.optString("name"));
		setType(obj.optString("type"));
	}
	@Override
	public String toString() {
		return name;
	}


	private int ico;

	/**
	 * These defaults survive only a null JSON object, since optString yields "" for a missing key
	 * and overwrites them.
	 */
	private String name="支付宝钱包支付";
	private String type="alipay";

}
