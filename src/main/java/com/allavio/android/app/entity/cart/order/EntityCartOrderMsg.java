/*
 * Reads one order message line (name, value, details, tips) and a deleted flag from JSON, parsing
 * as soon as it is constructed.
 */
package com.allavio.android.app.entity.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityCartOrderMsg extends BasicEntity {

	private String details = "";
	private String name = "";
	private String tips = "";
	private String value = "";
	private boolean del;

	/**
	 * A null object skips parsing, so every string stays "" and del stays false.
	 */
	public EntityCartOrderMsg(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			details = object.optString("details");
			name = object.optString("name");
			tips = object.optString("tips");
			value = object.optString("value");
			// True only when del is 1; a missing key gives 0 and so false.
			del = object.optInt("del") == 1;
		}
	}

	public String getDetails() {
		return details;
	}

	public String getName() {
		return name;
	}

	public String getTips() {
		return tips;
	}

	public String getValue() {
		return value;
	}

	public boolean isDel() {
		return del;
	}
}
