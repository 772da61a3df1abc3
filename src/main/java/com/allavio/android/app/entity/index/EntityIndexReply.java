/*
 * Plain string holder for a review shown on the index page, with user, goods and reward fields. It
 * has no parsing and no derived values, so callers fill it through the setters and read the same
 * values back unchanged.
 */
package com.allavio.android.app.entity.index;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityIndexReply extends BasicEntity {
	/**
	 * Every field defaults to an empty string, so getters on a fresh object return "" rather than
	 * null. The setters store their argument as given, so passing null does put null back into a
	 * field.
	 */
	private String credits = "";
	/**
	 * 经验
	 */
	private String emoney = "";
	/**
	 * 内容
	 */
	private String content = "";
	/**
	 * 奖章
	 */
	private String point = "";
	/**
	 * 用户序列号
	 */
	private String uid = "";
	/**
	 * 商品序列号
	 */
	private String gid = "";
	/**
	 * 用户组标题
	 */
	private String grouptitle = "";

	/**
	 * 用户名称
	 */
	private String username = "";
	/**
	 * 用户头像
	 */
	private String avatar = "";
	/**
	 * 星级URL
	 */
	private String starurl = "";
	/**
	 * 描述图片地址
	 */
	private String photo = "";

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getCredits() {
		return credits;
	}

	public String getEmoney() {
		return emoney;
	}

	public String getGid() {
		return gid;
	}

	public String getGrouptitle() {
		return grouptitle;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPoint() {
		return point;
	}

	public String getStarurl() {
		return starurl;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setGrouptitle(String grouptitle) {
		this.grouptitle = grouptitle;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setStarurl(String starurl) {
		this.starurl = starurl;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
