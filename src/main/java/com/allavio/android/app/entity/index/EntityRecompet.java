package com.allavio.android.app.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityRecompet extends BasicEntity {

	private String petName = "";
	private String time = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			petName = object.optString("petname");
			time = object.optString("time");
		}
	}

	public String getPetName() {
		return petName;
	}

	public String getTime() {
		return time;
	}
}
