package com.allavio.android.app.entity.wareico;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * The warehouse flag of an order or cart: its icon and shown name.
 */
public class EntityWareIcoInfo extends BasicEntity {

	private String display_name = "";
	private String icon = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			display_name = object.optString("display_name");
			icon = object.optString("icon");
		}
	}

	public String getDisplay_name() {
		return display_name;
	}

	public String getIcon() {
		return icon;
	}
}
