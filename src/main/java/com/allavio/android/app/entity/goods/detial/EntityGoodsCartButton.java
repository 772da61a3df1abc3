/*
 * Holds a goods detail cart button's int mode and its text, filled either from JSON or through
 * setters.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityGoodsCartButton extends BasicEntity {

	private int mode;
	private String text = "";

	/**
	 * Leaves mode at 0 and text at "" until it is filled by setters or FormatByJSON.
	 */
	public EntityGoodsCartButton() {
	}

	public EntityGoodsCartButton(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		// With a null object nothing changes; missing keys give mode 0 and text "".
		if (object != null) {
			mode = object.optInt("mode");
			text = object.optString("text");
		}
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
