package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityBasicTemplete extends BasicEntity {

	private int is_show;

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			is_show = object.optInt("is_show");
		}
	}

	public int getIs_show() {
		return is_show;
	}
}
