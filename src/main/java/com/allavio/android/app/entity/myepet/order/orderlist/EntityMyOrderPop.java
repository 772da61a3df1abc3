package com.allavio.android.app.entity.myepet.order.orderlist;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityMyOrderPop extends BasicEntity {



	public EntityMyOrderPop() {
	}

	public EntityMyOrderPop(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {

		}
	}

}
