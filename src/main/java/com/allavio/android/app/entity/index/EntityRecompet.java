/*
 * Fills a pet record's name, time, avatar, age and type from JSON, and exposes them through
 * getters only.
 */
package com.allavio.android.app.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityRecompet extends BasicEntity {

	private String petName = "";
	private String time = "";
	private String avatar = "";
	private String age = "";
	private String type = "";

	/**
	 * Skips the superclass parse; a null object leaves the fields unchanged, and a missing key
	 * becomes an empty string through optString.
	 */
	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			petName = object.optString("petname");
			time = object.optString("time");
			avatar = object.optString("avatar");
			age = object.optString("age");
			type = object.optString("type");
		}
	}

	public String getPetName() {
		return petName;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Returns the same pet name as getPetName.
	 */
	public String getName() {
		return petName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getAge() {
		return age;
	}

	public String getType() {
		return type;
	}
}
