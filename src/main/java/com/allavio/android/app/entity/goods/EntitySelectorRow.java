package com.allavio.android.app.entity.goods;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntitySelectorRow extends BasicEntity {

	private String id = "";
	private String name = "";

	public EntitySelectorRow() {
	}

	public EntitySelectorRow(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			id = object.optString("id");
			name = object.optString("name");
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
