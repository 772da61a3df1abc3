/*
 * Parses one sale entry from JSON in its constructor. It keeps a jump target plus source, time,
 * title and url strings, all readable only through getters.
 */
package com.allavio.android.app.entity.sales;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import org.json.JSONObject;

/**
 * A running sale of the sales list; param is where a tap on it leads.
 */
public class EntityActiveInfos extends BasicEntity {

	private EntityAdvInfo param;
	private String src = "";
	private String time = "";
	private String title = "";
	private String url = "";

	public EntityActiveInfos(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		// With a null object every string stays empty and param stays null; a missing "param" key
		// gives EntityAdvInfo a null object to build from.
		if (object != null) {
			param = new EntityAdvInfo(object.optJSONObject("param"));
			src = object.optString("src");
			time = object.optString("time");
			title = object.optString("title");
			url = object.optString("url");
		}
	}

	public EntityAdvInfo getParam() {
		return param;
	}

	public String getSrc() {
		return src;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
