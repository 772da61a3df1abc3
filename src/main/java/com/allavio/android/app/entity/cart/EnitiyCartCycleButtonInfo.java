/*
 * Reads a cart button's background colour, title colour, title name and type from JSON. It has no
 * setters, so FormatByJSON is the only way to fill it.
 */
package com.allavio.android.app.entity.cart;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EnitiyCartCycleButtonInfo extends BasicEntity {

	private String bg_color = "";
	private String title_color = "";
	private String title_name = "";
	private String type = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		// A null object leaves the earlier values untouched, while a missing key makes optString
		// give "", which clears that field.
		if (object != null) {
			bg_color = object.optString("bg_color");
			title_color = object.optString("title_color");
			title_name = object.optString("title_name");
			type = object.optString("type");
		}
	}

	public String getBg_color() {
		return bg_color;
	}

	public String getTitle_color() {
		return title_color;
	}

	public String getTitle_name() {
		return title_name;
	}

	public String getType() {
		return type;
	}
}
