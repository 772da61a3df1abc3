package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityInquiry extends BasicEntity {

	private EntityLowerInfo classify;
	private EntityImage image;
	private EntityAdvInfo target;
	private String title = "";

	public EntityLowerInfo getClassify() {
		return classify;
	}

	public EntityImage getImage() {
		return image;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}
}
