/*
 * Built straight from a JSON object, it keeps buyTime, gid, photo and subject as strings behind
 * getters only.
 */
package com.allavio.android.app.entity.myepet.jijin;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityEpetJijinGoods extends BasicEntity {

	private String buyTime = "";
	private String gid = "";
	private String photo = "";
	private String subject = "";

	public EntityEpetJijinGoods(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		// Built with null, all four fields stay empty; a missing key also reads as an empty
		// string.
		if (object != null) {
			buyTime = object.optString("buyTime");
			gid = object.optString("gid");
			photo = object.optString("photo");
			subject = object.optString("subject");
		}
	}

	public String getBuyTime() {
		return buyTime;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSubject() {
		return subject;
	}
}
