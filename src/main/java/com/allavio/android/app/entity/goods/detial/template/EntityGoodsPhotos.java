package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import org.json.JSONObject;

public class EntityGoodsPhotos extends BasicEntity {

	private ImagesEntity image;
	private String img_size = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			// TODO ImagesEntity image
			img_size = object.optString("img_size");
		}
	}

	public ImagesEntity getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}
}
