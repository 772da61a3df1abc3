package com.allavio.android.app.entity.index.surpriseeveryday;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityReminder extends BasicEntity {

	private String img = "";
	private String tip = "";

	public EntityReminder(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			img = object.optString("img");
			tip = object.optString("tip");
		}
	}

	public String getImg() {
		return img;
	}

	public String getTip() {
		return tip;
	}
}
