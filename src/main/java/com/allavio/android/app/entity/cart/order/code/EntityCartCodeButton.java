/*
 * Holds a cash-coupon button's label. Its constructor reads the JSON directly, and a null json
 * leaves bt_name null.
 */
package com.allavio.android.app.entity.cart.order.code;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 现金券按钮信息
 **/
public class EntityCartCodeButton extends BasicEntity {

	private String bt_name;

	public EntityCartCodeButton(JSONObject json) {
		if (null != json) {
			setBt_name(json.optString("bt_name"));
		}
	}

	public String getBt_name() {
		return bt_name;
	}

	public void setBt_name(String bt_name) {
		this.bt_name = bt_name;
	}
}
