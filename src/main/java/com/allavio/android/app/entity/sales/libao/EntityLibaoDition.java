package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * One condition of a gift pack: what must be met (title), the hint on its button (tip); checked once met.
 */
public class EntityLibaoDition extends BasicEntity {

	private String title = "";
	private String tip = "";

	public EntityLibaoDition(String title, String tip) {
		super();
		this.title = title;
		this.tip = tip;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
