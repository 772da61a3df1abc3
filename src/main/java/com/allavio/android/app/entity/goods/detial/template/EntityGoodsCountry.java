package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import org.json.JSONObject;

public class EntityGoodsCountry extends BasicEntity {

	private ImagesEntity icon;
	private String title = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			// TODO ImagesEntity icon
			title = object.optString("title");
		}
	}

	public ImagesEntity getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}
}
