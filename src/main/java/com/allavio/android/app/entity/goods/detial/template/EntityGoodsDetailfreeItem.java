package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * A free service of the goods detail page: icon, name, value (struck through when is_delete is 1) and its link.
 */
public class EntityGoodsDetailfreeItem extends BasicEntity {

	private String icon = "";
	private int is_delete = 0;
	private String name = "";
	private JSONObject target;
	private String value = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			icon = object.optString("icon");
			is_delete = object.optInt("is_delete");
			name = object.optString("name");
			target = object.optJSONObject("target");
			value = object.optString("value");
		}
	}

	public String getIcon() {
		return icon;
	}

	public int getIs_delete() {
		return is_delete;
	}

	public String getName() {
		return name;
	}

	public JSONObject getTarget() {
		return target;
	}

	public String getValue() {
		return value;
	}
}
