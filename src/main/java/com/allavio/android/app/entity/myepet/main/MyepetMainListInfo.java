package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.goods.entity.template.template1011.EdgeEntity;

public class MyepetMainListInfo extends BasicEntity {

	private String badge = "";
	private EdgeEntity bottom;
	private EntityImage first_img;
	private int height;
	private EntityImage img_model;
	private EntityAdvInfo target;
	private EdgeEntity top;
	private int type;

	public String getBadge() {
		return badge;
	}

	public EdgeEntity getBottom() {
		return bottom;
	}

	public EntityImage getFirst_img() {
		return first_img;
	}

	public int getHeight() {
		return height;
	}

	public EntityImage getImg_model() {
		return img_model;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public EdgeEntity getTop() {
		return top;
	}

	public int getType() {
		return type;
	}
}
