package com.allavio.android.app.entity.sales.news;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityNewsTypeHead extends BasicEntity {



	public EntityNewsTypeHead() {
	}

	public EntityNewsTypeHead(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {

		}
	}

}
