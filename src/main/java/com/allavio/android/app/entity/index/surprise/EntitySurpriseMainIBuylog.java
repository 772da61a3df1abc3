package com.allavio.android.app.entity.index.surprise;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * The latest purchase shown under a surprise-sale goods: buyer avatar, tip and time; empty without a tip.
 */
public class EntitySurpriseMainIBuylog extends BasicEntity {

	private String avatar = "";
	private String tips = "";
	private String addtime = "";
	private String url = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			avatar = object.optString("avatar");
			tips = object.optString("tips");
			addtime = object.optString("addtime");
			url = object.optString("url");
		}
	}

	@Override
	public boolean isEmpty() {
		return TextUtils.isEmpty(tips);
	}

	public String getAvatar() {
		return avatar;
	}

	public String getTips() {
		return tips;
	}

	public String getAddtime() {
		return addtime;
	}

	/** 购买记录说明页的跳转（交给 EntityAdvInfo） */
	public String getUrl() {
		return url;
	}
}
