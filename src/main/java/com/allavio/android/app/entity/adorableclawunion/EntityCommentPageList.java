package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityCommentPageList extends BasicEntity {

	private EntityImage avatar;
	private String comment_id = "";
	private String content = "";
	private JSONObject reply;
	private String times = "";
	private String username = "";

	public EntityImage getAvatar() {
		return avatar;
	}

	public void setAvatar(EntityImage avatar) {
		this.avatar = avatar;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public JSONObject getReply() {
		return reply;
	}

	public void setReply(JSONObject reply) {
		this.reply = reply;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
