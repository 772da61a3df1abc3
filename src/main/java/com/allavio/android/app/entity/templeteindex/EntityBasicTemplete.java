package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * Base of the home-page templates: the template number (type) and whether to show it (is_show 0 hides it).
 */
public class EntityBasicTemplete extends BasicEntity {

	private int type;
	private int is_show = 1;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIs_show() {
		return is_show;
	}

	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
}
