/*
 * Can be built either from a name and a category id directly or from JSON. After construction both
 * values are read-only.
 */
package com.allavio.android.app.entity.sales.more;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

/**
 * A child category of the "more offers" type list: its name and category id.
 */
public class EntityMoreyhTypeC extends BasicEntity {

	private String name = "";
	private String cateid = "";

	public EntityMoreyhTypeC(String name, String cateid) {
		super();
		this.name = name;
		this.cateid = cateid;
	}

	public EntityMoreyhTypeC(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		// A null object leaves both fields empty, and a missing key gives an empty string from
		// optString.
		if (object != null) {
			name = object.optString("name");
			cateid = object.optString("cateid");
		}
	}

	public String getName() {
		return name;
	}

	public String getCateid() {
		return cateid;
	}
}
