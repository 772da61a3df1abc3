/*
 * Holds one report card's author, publish time, images, text, pet attribute line, view count,
 * choice flag and target, with a getter and a setter for each. The three image objects stay null
 * until set, and all nine strings start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * A trial report card: author, title picture, text, pet line, views and whether it is an editor's choice (ischoice "1").
 */
public class EntityTrialReport extends BasicEntity {

	/**
	 * A plain string beside the image objects below, so it is not handled as an EntityImage.
	 */
	private String avatar = "";
	private String username = "";
	/**
	 * Stored as text exactly as given; no date parsing happens here.
	 */
	private String pubtime = "";
	private EntityImage title_pic;
	private String title = "";
	private String content = "";
	private EntityImage petimg;
	private String petattr = "";
	private EntityImage view_img;
	/**
	 * The view count is kept as a string, apart from the view_img object; convert it before any
	 * arithmetic.
	 */
	private String view = "";
	/**
	 * Compared as text; the class never turns it into a boolean, so an empty value simply reads as
	 * not "1".
	 */
	private String ischoice = "";
	private String target = "";

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public EntityImage getTitle_pic() {
		return title_pic;
	}

	public void setTitle_pic(EntityImage title_pic) {
		this.title_pic = title_pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public EntityImage getPetimg() {
		return petimg;
	}

	public void setPetimg(EntityImage petimg) {
		this.petimg = petimg;
	}

	public String getPetattr() {
		return petattr;
	}

	public void setPetattr(String petattr) {
		this.petattr = petattr;
	}

	public EntityImage getView_img() {
		return view_img;
	}

	public void setView_img(EntityImage view_img) {
		this.view_img = view_img;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public String getIschoice() {
		return ischoice;
	}

	public void setIschoice(String ischoice) {
		this.ischoice = ischoice;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
