/*
 * Holds a reminder's image, tip, id and jump url, built either from server JSON or locally from
 * tip, image and id.
 */
package com.allavio.android.app.entity.index.surpriseeveryday;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityReminder extends BasicEntity {

	private String img = "";
	private String tip = "";
	private String id = "";
	private String url = "";

	public EntityReminder(JSONObject object) {
		FormatByJSON(object);
	}

	/**
	 * 本地生成的下拉项（如礼券筛选）：文字、图标、条目标识
	 */
	public EntityReminder(String tip, String img, String id) {
		this.tip = tip;
		this.img = img;
		this.id = id;
	}

	/**
	 * Reads img, tip and url only, so an entry built from JSON keeps id empty; a null object
	 * leaves every field unchanged.
	 */
	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			img = object.optString("img");
			tip = object.optString("tip");
			url = object.optString("url");
		}
	}

	public String getImg() {
		return img;
	}

	public String getTip() {
		return tip;
	}

	/**
	 * 点击提醒项的跳转（广告跳转 JSON：mode / param）
	 */
	public String getUrl() {
		return url;
	}
}
