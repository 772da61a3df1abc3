package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityExperientialTeacherCate extends BasicEntity {

	private String image = "";
	/**
	 * Kept as raw text; nothing here parses it into numbers.
	 */
	private String img_size = "";
	private String tag_name = "";
	private String tid = "";

	public String getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}

	public String getTag_name() {
		return tag_name;
	}

	public String getTid() {
		return tid;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}
}
