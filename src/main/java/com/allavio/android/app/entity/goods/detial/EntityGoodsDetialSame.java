/*
 * Reads one similar goods entry (gid, photo, sale price, subject) from JSON in its constructor. It
 * has no setters, so its values are fixed once it is built.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityGoodsDetialSame extends BasicEntity {

	private String gid = "";
	private String photo = "";
	private String sale_price = "";
	private String subject = "";

	/**
	 * A null object leaves all four strings empty.
	 */
	public EntityGoodsDetialSame(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			gid = object.optString("gid");
			photo = object.optString("photo");
			sale_price = object.optString("sale_price");
			subject = object.optString("subject");
		}
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}
}
