package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * An explaining article of an overseas goods (genuine goods, shipping, returns...): its name and web address.
 */
public class EntityGoodsWWExplainArticle extends BasicEntity {

	private String name = "";
	private String url = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			name = object.optString("name");
			url = object.optString("url");
		}
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
