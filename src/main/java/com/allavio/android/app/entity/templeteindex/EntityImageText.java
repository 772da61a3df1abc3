package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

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
