/*
 * Holds one message entry made of msg, username and addtime. FormatByJSON fills it from JSON and
 * toString renders it as HTML. Fields start as empty strings, and missing JSON keys also become
 * empty strings through optString.
 */
package com.allavio.android.app.entity.myepet.order.cborder.records;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityCbRecorddetialMsg extends BasicEntity {
	private String msg;
	private String username;
	private String addtime;

	public EntityCbRecorddetialMsg() {
		msg = "";
		username = "";
		addtime = "";
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if (null != jsonObject) {
			setMsg(jsonObject.optString("msg"));
			setUsername(jsonObject.optString("username"));
			setAddtime(jsonObject.optString("addtime"));
		}
	}

	public String getAddtime() {
		return addtime;
	}

	public String getMsg() {
		return msg;
	}

	public String getUsername() {
		return username;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Produces username and addtime separated by two non-breaking spaces, then a line break,
		// then msg in grey (#ADADAD). The colour value is split across two literals, but they
		// concatenate into one attribute.
		return username + "&nbsp;&nbsp;" + addtime + "<br/>" + "<font color='#" + "ADADAD'>" + msg + "</font>";
	}

}
