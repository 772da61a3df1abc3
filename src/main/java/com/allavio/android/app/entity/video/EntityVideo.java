/*
 * Describes one video: cover, player link, size text, share and open targets, time, title, visit
 * count and visit icon. It can be filled from an org.json object, either through the JSON
 * constructor or by calling FormatByJSON later. The two image fields are re-read from their nested
 * JSON text with fastjson, while the other fields come from optString and optInt.
 */
package com.allavio.android.app.entity.video;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import org.json.JSONObject;

/**
 * A wet-grade video: cover, player link and size, counts, and its link (target JSON).
 */
public class EntityVideo extends BasicEntity {

	private EntityImage cover;
	private String link = "";
	private String video_size = "";
	private String share_target = "";
	private String target = "";
	private String time = "";
	private String title = "";
	private int visit;
	private EntityImage visit_img;

	public EntityVideo() {
		super();
	}

	/**
	 * Builds the entity and fills it at once; a null object leaves every field at its default.
	 */
	public EntityVideo(JSONObject object) {
		super();
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		// The base class receives the object first, and the fields of this class are read only
		// when the object is non-null.
		super.FormatByJSON(object);
		if (object != null) {
			// optString hands the nested cover object over as JSON text, which fastjson then maps
			// onto EntityImage, so this one step mixes the org.json reader with fastjson binding.
			cover = JSON.parseObject(object.optString("cover"), EntityImage.class);
			// Each call overwrites every field, and optString gives empty text for a missing key,
			// so a reparse with fewer keys blanks the earlier values.
			link = object.optString("link");
			video_size = object.optString("video_size");
			share_target = object.optString("share_target");
			target = object.optString("target");
			time = object.optString("time");
			title = object.optString("title");
			// optInt gives 0 when visit is missing or not a number.
			visit = object.optInt("visit");
			visit_img = JSON.parseObject(object.optString("visit_img"), EntityImage.class);
		}
	}

	public EntityImage getCover() {
		return cover;
	}

	public void setCover(EntityImage cover) {
		this.cover = cover;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getVideo_size() {
		return video_size;
	}

	public void setVideo_size(String video_size) {
		this.video_size = video_size;
	}

	public String getShare_target() {
		return share_target;
	}

	public void setShare_target(String share_target) {
		this.share_target = share_target;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVisit() {
		return visit;
	}

	public void setVisit(int visit) {
		this.visit = visit;
	}

	public EntityImage getVisit_img() {
		return visit_img;
	}

	public void setVisit_img(EntityImage visit_img) {
		this.visit_img = visit_img;
	}

}
