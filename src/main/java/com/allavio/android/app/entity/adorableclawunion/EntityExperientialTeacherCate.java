package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityExperientialTeacherCate extends BasicEntity {

	private String image = "";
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
}
