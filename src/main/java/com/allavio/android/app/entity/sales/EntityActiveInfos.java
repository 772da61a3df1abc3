package com.allavio.android.app.entity.sales;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityActiveInfos extends BasicEntity {

	private String param = "";
	private String src = "";
	private String time = "";
	private String title = "";
	private String url = "";

	public EntityActiveInfos() {
	}

	public EntityActiveInfos(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			param = object.optString("param");
			src = object.optString("src");
			time = object.optString("time");
			title = object.optString("title");
			url = object.optString("url");
		}
	}

	public String getParam() {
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
