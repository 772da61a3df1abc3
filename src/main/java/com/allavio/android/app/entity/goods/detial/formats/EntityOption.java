/*
 * Represents one selectable option with an id, a name and an extra parameter, built either from
 * given values or from JSON. The JSON constructor prefers the id found in the JSON and uses the
 * passed id only when the parsed one is empty.
 */
package com.allavio.android.app.entity.goods.detial.formats;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityOption extends BasicEntity {

	private String gid;
	private String name;
	private String extend_pam;
	public EntityOption(String gid, String name) {
		this.gid = "";
		this.name = "";
		this.extend_pam="";
		this.gid = gid;
		this.name = name;
	}
	public EntityOption(String gid, JSONObject obj) {
		this.gid = "";
		this.name = "";
		this.extend_pam="";
		FormatByJSON(obj);
		// optString yields "" for a missing "gid", so the fallback applies then; JSON without gid
		// and the argument "12" gives gid "12".
		if (this.gid.isEmpty()) this.gid = gid;
	}
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setGid(json.optString("gid"));
			setName(json.optString("name"));
			setExtend_pam(json.optString("extend_pam"));
			// Only a value of 1 marks the option checked; a missing or different value clears it.
			setCheck(json.optInt("checked") == 1);
		}
	}
	
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getExtend_pam() {
		return extend_pam;
	}

	public void setExtend_pam(String extend_pam) {
		this.extend_pam = extend_pam;
	}
}
