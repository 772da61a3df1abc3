package com.allavio.android.app.entity.login;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityQQInfo extends BasicEntity {



	public EntityQQInfo() {
	}

	public EntityQQInfo(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {

		}
	}

}
