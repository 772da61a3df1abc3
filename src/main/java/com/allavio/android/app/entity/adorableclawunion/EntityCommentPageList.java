/*
 * Models a comment that may answer another comment, the answered comment being a nested instance
 * of the same class. setReply builds that instance from a JSONObject, so the reply getter returns
 * a different type from the one the setter takes. avatar is an EntityImage, and the other fields
 * are strings that start empty.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import org.json.JSONObject;

public class EntityCommentPageList extends BasicEntity {

	private EntityImage avatar;
	private String comment_id = "";
	private String content = "";
	private EntityCommentPageList reply;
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

	public EntityCommentPageList getReply() {
		return reply;
	}

	/**
	 * The comment this one answers; null when it answers none (no or empty "reply" object).
	 */
	public void setReply(JSONObject reply) {
		if (reply == null || reply.length() == 0) {
			this.reply = null;
			return;
		}
		// The nested comment receives only comment_id, username, content and times. Its avatar and
		// its own reply stay null, so replies nest one level deep. A key missing from the object
		// is stored as an empty string by optString.
		this.reply = new EntityCommentPageList();
		this.reply.setComment_id(reply.optString("comment_id"));
		this.reply.setUsername(reply.optString("username"));
		this.reply.setContent(reply.optString("content"));
		this.reply.setTimes(reply.optString("times"));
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
