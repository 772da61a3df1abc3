package com.allavio.android.app.entity.goods;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/**
 * A choice of a goods-list filter row (id 0 stands for "all"); checked when the server marks it so.
 */
public class EntitySelectorRow extends BasicEntity {

	private int id = 0;
	private String name = "";

	public EntitySelectorRow(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			id = object.optInt("id");
			name = object.optString("name");
			setCheck(object.optInt("checked") == 1);
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
