package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityMyepetSafeHead extends BasicEntity {

	private String sub_title = "";
	private EntityAdvInfo target;
	private String title = "";

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
