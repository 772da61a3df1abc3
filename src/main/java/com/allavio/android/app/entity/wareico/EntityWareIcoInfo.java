package com.allavio.android.app.entity.wareico;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityWareIcoInfo extends BasicEntity {

	private String display_name = "";
	private String icon = "";

	public String getDisplay_name() {
		return display_name;
	}

	public String getIcon() {
		return icon;
	}
}
