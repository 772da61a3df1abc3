package com.allavio.android.app.entity.goods.list;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;
import org.json.JSONObject;

public class EntitySelectInfo extends BasicEntity {

	private List<EntitySelectItemInfo> entitySelectInfos;
	private String tip = "";
	private String value = "";
	private int itemCheck;

	public EntitySelectInfo() {
	}

	public EntitySelectInfo(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			// TODO List<EntitySelectItemInfo> entitySelectInfos
			tip = object.optString("tip");
			value = object.optString("value");
			itemCheck = object.optInt("itemCheck");
		}
	}

	public List<EntitySelectItemInfo> getEntitySelectInfos() {
		return entitySelectInfos;
	}

	public String getTip() {
		return tip;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setItemCheck(int itemCheck) {
		this.itemCheck = itemCheck;
	}
}
