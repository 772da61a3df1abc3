/*
 * Fills a sender's username and photo from JSON through the setters, after the superclass parse
 * has run.
 */
package com.allavio.android.app.entity.myepet.msgcenter;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * The sender of a site message: name and photo.
 */
public class EntityMsgpetInfo extends BasicEntity {

	private String username = "";
	private String photo = "";

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// A null JSON leaves both fields unchanged; a missing key sets the field to an empty
		// string.
		if (json != null) {
			setUsername(json.optString("username"));
			setPhoto(json.optString("photo"));
		}
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
