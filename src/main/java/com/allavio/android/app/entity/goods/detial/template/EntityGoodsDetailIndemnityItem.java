package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import org.json.JSONObject;

public class EntityGoodsDetailIndemnityItem extends BasicEntity {

	private String bg_color = "";
	private String icon = "";
	private EntityAdvInfo target;
	private String text = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			bg_color = object.optString("bg_color");
			icon = object.optString("icon");
			// TODO EntityAdvInfo target
			text = object.optString("text");
		}
	}

	public String getBg_color() {
		return bg_color;
	}

	public String getIcon() {
		return icon;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getText() {
		return text;
	}
}
