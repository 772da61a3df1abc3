package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * An icon with its text (counts and labels of the expert cards).
 */
public class EntityImageText extends BasicEntity {

	private String content = "";
	private EntityImage icon;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public EntityImage getIcon() {
		return icon;
	}

	public void setIcon(EntityImage icon) {
		this.icon = icon;
	}

}
