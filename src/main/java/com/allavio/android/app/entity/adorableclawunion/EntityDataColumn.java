package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityDataColumn extends BasicEntity {

	private String color = "";
	private int count;
	private ImagesEntity img;
	private String title = "";

	public String getColor() {
		return color;
	}

	public int getCount() {
		return count;
	}

	public ImagesEntity getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}
}
