/*
 * Reads one goods photo address and its size text from JSON; a null object leaves both values as
 * they were.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityGoodsPhotos extends BasicEntity {

	private String image = "";
	private String img_size = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			image = object.optString("image");
			img_size = object.optString("img_size");
		}
	}

	public String getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}
}
