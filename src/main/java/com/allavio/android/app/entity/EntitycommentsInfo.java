/*
 * Carries one comment entry as a BasicEntity. The author's username and avatar, content and
 * allcontent, pubtime, rid, gid, subject, grouptitle, credits, emoney and isfull are strings, and
 * expanlist and isdisdia are booleans. The strings start empty rather than null. point and starurl
 * have setters but no getters in this class.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitycommentsInfo extends BasicEntity {

	/**
	 * allcontent and content are separate fields; setting one leaves the other as it was, so each
	 * must be set on its own.
	 */
	private String allcontent = "";
	private String avatar = "";
	private String content = "";
	private String credits = "";
	private String emoney = "";
	private String gid = "";
	private String grouptitle = "";
	/**
	 * isfull is kept as a string, not a boolean, so a caller compares its text rather than testing
	 * a flag.
	 */
	private String isfull = "";
	private String pubtime = "";
	private String rid = "";
	private String subject = "";
	private String username = "";
	/**
	 * Both booleans start false, so a new entry reports isExpanlist() and isIsdisdia() as false
	 * until a setter changes them.
	 */
	private boolean expanlist;
	private boolean isdisdia;
	private String point = "";
	private String starurl = "";

	public String getAllcontent() {
		return allcontent;
	}

	public void setAllcontent(String allcontent) {
		this.allcontent = allcontent;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCredits() {
		return credits;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public String getEmoney() {
		return emoney;
	}

	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGrouptitle() {
		return grouptitle;
	}

	public void setGrouptitle(String grouptitle) {
		this.grouptitle = grouptitle;
	}

	public String getIsfull() {
		return isfull;
	}

	public void setIsfull(String isfull) {
		this.isfull = isfull;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isExpanlist() {
		return expanlist;
	}

	public void setExpanlist(boolean expanlist) {
		this.expanlist = expanlist;
	}

	public boolean isIsdisdia() {
		return isdisdia;
	}

	public void setIsdisdia(boolean isdisdia) {
		this.isdisdia = isdisdia;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setStarurl(String starurl) {
		this.starurl = starurl;
	}
}
