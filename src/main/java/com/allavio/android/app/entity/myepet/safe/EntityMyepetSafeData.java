package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityMyepetSafeData extends BasicEntity {

	private String img = "";
	private String name = "";
	private EntityAdvInfo target;
	private String type;
	private boolean bind;

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getType() {
		return type;
	}

	public boolean isBind() {
		return bind;
	}
}
