/*
 * Reads one guarantee item (background colour, icon, text) and its link target from JSON.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * A guarantee of the goods detail page: icon, text, background colour and its link.
 */
public class EntityGoodsDetailIndemnityItem extends BasicEntity {

	private String bg_color = "";
	private String icon = "";
	private JSONObject target;
	private String text = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			bg_color = object.optString("bg_color");
			icon = object.optString("icon");
			// Null when "target" is missing or not an object, so callers must check it before
			// following the link.
			target = object.optJSONObject("target");
			text = object.optString("text");
		}
	}

	public String getBg_color() {
		return bg_color;
	}

	public String getIcon() {
		return icon;
	}

	public JSONObject getTarget() {
		return target;
	}

	public String getText() {
		return text;
	}
}
