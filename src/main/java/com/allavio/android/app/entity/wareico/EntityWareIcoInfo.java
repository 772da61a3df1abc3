package com.allavio.android.app.entity.wareico;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityWareIcoInfo extends BasicEntity {

	private String display_name = "";
	private ImagesEntity icon;

	public String getDisplay_name() {
		return display_name;
	}

	public ImagesEntity getIcon() {
		return icon;
	}
}
