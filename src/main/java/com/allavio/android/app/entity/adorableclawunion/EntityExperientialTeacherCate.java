package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityExperientialTeacherCate extends BasicEntity {

	private ImagesEntity image;
	private String img_size = "";
	private String tag_name = "";
	private String tid = "";

	public ImagesEntity getImage() {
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
