/*
 * Holds a goods entry shown alongside a video: an id, a photo, a subject and a prefix subject, two
 * price strings, a tag list and an extra parameter string. It has no parsing code of its own and
 * is filled through setters whose names match the underscored keys.
 */
package com.allavio.android.app.entity.video;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

/**
 * A goods shown with a video (parsed by fastjson).
 */
public class EntityVideoGoods extends BasicEntity {

	private String gid = "";
	private String photo = "";
	private String subject = "";
	private String presubject = "";
	/**
	 * Both prices are kept as strings, so no arithmetic or rounding happens in this class.
	 */
	private String price = "";
	private String epet_price = "";
	/**
	 * tags is the only field without a default: it stays null until set, unlike the strings, which
	 * start as empty text.
	 */
	private ArrayList<String> tags;
	private String extend_pam = "";

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPresubject() {
		return presubject;
	}

	public void setPresubject(String presubject) {
		this.presubject = presubject;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getEpet_price() {
		return epet_price;
	}

	public void setEpet_price(String epet_price) {
		this.epet_price = epet_price;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public String getExtend_pam() {
		return extend_pam;
	}

	public void setExtend_pam(String extend_pam) {
		this.extend_pam = extend_pam;
	}

}
