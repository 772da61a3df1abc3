package com.allavio.android.app.entity.myepet.order.orderlist;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * What an order button does (status): 0 follows the button's target, 1 buys the goods again, other values as the list defines.
 */
public class EntityMyOrderPop extends BasicEntity {

	private int status = 0;

	public EntityMyOrderPop(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			status = object.optInt("status");
		}
	}

	public int getStatus() {
		return status;
	}
}
