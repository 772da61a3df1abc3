package com.allavio.android.app.entity.video;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import org.json.JSONObject;

public class EntityVideo extends BasicEntity {

	private EntityImage cover;
	private String link = "";
	private String share_target = "";
	private EntityAdvInfo target;
	private String time = "";
	private String title = "";
	private String video_size = "";
	private int visit;
	private EntityImage visit_img;

	public EntityVideo() {
	}

	public EntityVideo(JSONObject object) {
		FormatByJSON(object);
	}

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			// TODO EntityImage cover
			link = object.optString("link");
			share_target = object.optString("share_target");
			// TODO EntityAdvInfo target
			time = object.optString("time");
			title = object.optString("title");
			video_size = object.optString("video_size");
			visit = object.optInt("visit");
			// TODO EntityImage visit_img
		}
	}

	public EntityImage getCover() {
		return cover;
	}

	public String getLink() {
		return link;
	}

	public String getShare_target() {
		return share_target;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getVideo_size() {
		return video_size;
	}

	public int getVisit() {
		return visit;
	}

	public EntityImage getVisit_img() {
		return visit_img;
	}
}
