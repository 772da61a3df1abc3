package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * Base of the home-page templates; the server sends is_show = 0 for a template that must stay hidden.
 */
public class EntityBasicTemplete extends BasicEntity {

	private int is_show = 1;

	public int getIs_show() {
		return is_show;
	}

	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
}
