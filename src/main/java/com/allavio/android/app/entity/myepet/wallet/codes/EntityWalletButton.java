/*
 * Builds a button description straight from JSON in its constructor. Its text, colours, code flag
 * and jump target are then read through getters only, so the values are fixed once parsed.
 */
package com.allavio.android.app.entity.myepet.wallet.codes;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

/**
 * The button of a wallet code: its text and colours; can_get_code "1" lets the user take the code, else it follows target.
 */
public class EntityWalletButton extends BasicEntity {

	private String content = "";
	private String font_color = "";
	private String border_color = "";
	private String bg_color = "";
	private String can_get_code = "";
	private EntityAdvInfo target;

	public EntityWalletButton(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		// A null object keeps every string empty and target null.
		if (object != null) {
			content = object.optString("content");
			font_color = object.optString("font_color");
			border_color = object.optString("border_color");
			bg_color = object.optString("bg_color");
			// Kept as the raw string from the server, not a boolean, so callers do the comparison
			// themselves.
			can_get_code = object.optString("can_get_code");
			// target is null when the key is absent; when the key exists but holds no object,
			// optJSONObject yields null and that null still goes to the EntityAdvInfo constructor.
			target = object.has("target") ? new EntityAdvInfo(object.optJSONObject("target")) : null;
		}
	}

	public String getContent() {
		return content;
	}

	public String getFont_color() {
		return font_color;
	}

	public String getBorder_color() {
		return border_color;
	}

	public String getBg_color() {
		return bg_color;
	}

	public String getCan_get_code() {
		return can_get_code;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}
}
