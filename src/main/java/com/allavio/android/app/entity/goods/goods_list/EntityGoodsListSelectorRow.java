package com.allavio.android.app.entity.goods.goods_list;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityGoodsListSelectorRow extends BasicEntity {

	private String id = "";
	private String name = "";
	private boolean choosedByService;

	public EntityGoodsListSelectorRow() {
	}

	public EntityGoodsListSelectorRow(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			id = object.optString("id");
			name = object.optString("name");
			choosedByService = object.optInt("choosedByService") == 1;
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isChoosedByService() {
		return choosedByService;
	}
}
