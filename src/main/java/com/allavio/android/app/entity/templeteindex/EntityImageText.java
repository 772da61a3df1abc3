package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityImageText extends BasicEntity {

	private String content = "";
	private EntityImage icon;

	public String getContent() {
		return content;
	}

	public EntityImage getIcon() {
		return icon;
	}
}
