package com.allavio.android.app.entity.sales.news;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * Head line of the new-goods page (first entry of "log"): a name with its count; toString gives it as HTML.
 */
public class EntityNewsTypeHead extends BasicEntity {

	private String name = "";
	private String num = "";

	public EntityNewsTypeHead(JSONObject jsonObject) {
		super();
		FormatByJSON(jsonObject);
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if (jsonObject != null) {
			name = jsonObject.optString("name");
			num = jsonObject.optString("num");
		}
	}

	@Override
	public String toString() {
		return name + FormatToHtml(num, yellow);
	}
}
