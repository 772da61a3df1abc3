/*
 * Holds the subject, thumbnail photo and goods id of one endorsement entry on the index page, read
 * from JSON by the only constructor through FormatByJSON. A null object leaves all three fields at
 * their empty-string defaults, and missing keys become empty strings through optString.
 */
package com.allavio.android.app.entity.index.index;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityIndexDaiyan extends BasicEntity {
 /**
  * 标题
  */
	private String subject = "";
	/**
	 * 缩略图
	 */
	private String photo="";
	/**
	 * 商品的gid
	 */
	private String gid="";
	
	public EntityIndexDaiyan(JSONObject json){
		FormatByJSON(json);
	}
	
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if(null != json){
			setSubject(json.optString("subject"));
			setPhoto(json.optString("photo"));
			setGid(json.optString("gid"));
		}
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

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
	
	
	
	
}
