package com.allavio.android.app.entity.index.surpriseeveryday;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import org.json.JSONObject;

public class EntityReminder extends BasicEntity {

	private ImagesEntity img;
	private String tip = "";

	public EntityReminder() {
	}

	public EntityReminder(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			// TODO ImagesEntity img
			tip = object.optString("tip");
		}
	}

	public ImagesEntity getImg() {
		return img;
	}

	public String getTip() {
		return tip;
	}
}
