package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * One booking choice of the goods booking page: its tip, whether booking is open (btnstatus "1"), and the value sent.
 */
public class EntityDistineVip extends BasicEntity {

	private String btnstatus = "";
	private String tip = "";
	private String value = "";

	/** Reads the choice and returns itself, so it can be added to a list in one line. */
	public EntityDistineVip FormatByJSONre(JSONObject object) {
		FormatByJSON(object);
		return this;
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			btnstatus = object.optString("btnstatus");
			tip = object.optString("tip");
			value = object.optString("value");
		}
	}

	public String getBtnstatus() {
		return btnstatus;
	}

	public String getTip() {
		return tip;
	}

	public String getValue() {
		return value;
	}
}
