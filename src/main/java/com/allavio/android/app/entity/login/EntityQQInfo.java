/*
 * Stores the openid, access token and expiry read from JSON, and toString writes them back out as
 * a new JSON string.
 */
package com.allavio.android.app.entity.login;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a QQ authorisation; toString gives the JSON the shop's bind call takes as its param.
 */
public class EntityQQInfo extends BasicEntity {

	private String openid = "";
	private String access_token = "";
	private String expires_in = "";

	public EntityQQInfo(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		// A missing key becomes an empty string, so toString still emits all three keys.
		if (object != null) {
			openid = object.optString("openid");
			access_token = object.optString("access_token");
			expires_in = object.optString("expires_in");
		}
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("openid", openid);
			json.put("access_token", access_token);
			json.put("expires_in", expires_in);
		} catch (JSONException e) {
			return "{}";
		}
		return json.toString();
	}
}
