/*
 * Reads a send way's name, info and time from JSON as strings, and wraps the optional target
 * object in an EntityAdvInfo.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * How an order is sent: way name, info, time and link.
 */
public class EntityOrderSendTime extends BasicEntity {

	private String name = "";
	private String info = "";
	private String time = "";
	private EntityAdvInfo target;

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			name = object.optString("name");
			info = object.optString("info");
			time = object.optString("time");
			// Without the key, target is reset to null; with the key but a value that is not an
			// object, optJSONObject returns null and that null is handed to EntityAdvInfo.
			target = object.has("target") ? new EntityAdvInfo(object.optJSONObject("target")) : null;
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

}
