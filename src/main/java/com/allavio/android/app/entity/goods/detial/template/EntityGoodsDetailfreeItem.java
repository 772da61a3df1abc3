package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityGoodsDetailfreeItem extends BasicEntity {

	private String icon = "";
	private String is_delete = "";
	private String name = "";
	private EntityAdvInfo target;
	private String value = "";

	public String getIcon() {
		return icon;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public String getName() {
		return name;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getValue() {
		return value;
	}
}
