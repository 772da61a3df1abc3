package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityMoreyhTypeC extends BasicEntity {

	private String cateid = "";

	public EntityMoreyhTypeC() {
	}

	public EntityMoreyhTypeC(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			cateid = object.optString("cateid");
		}
	}

	public String getCateid() {
		return cateid;
	}
}
