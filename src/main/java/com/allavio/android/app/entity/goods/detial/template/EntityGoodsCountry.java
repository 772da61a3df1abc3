/*
 * Reads a goods country's icon and title from JSON; a null object leaves both fields as they were.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityGoodsCountry extends BasicEntity {

	private String icon = "";
	private String title = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			icon = object.optString("icon");
			title = object.optString("title");
		}
	}

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}
}
