/*
 * Holds one selectable option, built either from a display text alone or from a server JSON
 * object; toString joins tip and value with a colon, so tip "Price" and value "asc" give
 * "Price:asc".
 */
package com.allavio.android.app.entity.goods.list;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * One choice of a sort/select row: tip is the shown name, value what is sent back.
 */
public class EntitySelectItemInfo extends BasicEntity {

	/**
	 * Stays 0 when built from text alone; that constructor also leaves value empty.
	 */
	private int id = 0;
	private String tip = "";
	private String value = "";

	public EntitySelectItemInfo(String tip) {
		super();
		this.tip = tip;
	}

	public EntitySelectItemInfo(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			id = object.optInt("id");
			tip = object.optString("name");
			value = object.optString("value");
			// Only the integer 1 marks the option checked; any other number, or a missing key read
			// as 0, leaves it unchecked.
			setCheck(object.optInt("checked") == 1);
		}
	}

	public int getId() {
		return id;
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

	@Override
	public String toString() {
		return tip + ":" + value;
	}
}
