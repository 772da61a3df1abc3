/*
 * Holds one goods entry of an order list, filled from JSON in the constructor through
 * FormatByJSON. gid, photo and subject start empty, while tip starts null. tip stays null only
 * when the JSON object itself is null, because optString otherwise assigns at least "".
 */
package com.allavio.android.app.entity.myepet.order.orderlist;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityOrderListGoods extends BasicEntity {
	private String gid = "";
	private String photo = "";
	private String subject = "";
	private String tip;

	public EntityOrderListGoods(JSONObject json) {
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setGid(json.optString("gid"));
			setPhoto(json.optString("photo"));
			setTip(json.optString("tip"));
			setSubject(json.optString("subject"));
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

	public String getTip() {
		return tip;
	}

	public boolean isHasTip() {
		// TextUtils.isEmpty treats both null and "" as empty. A missing tip key and a null json
		// therefore both give false.
		return !TextUtils.isEmpty(tip);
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

	public void setTip(String tip) {
		this.tip = tip;
	}

}
