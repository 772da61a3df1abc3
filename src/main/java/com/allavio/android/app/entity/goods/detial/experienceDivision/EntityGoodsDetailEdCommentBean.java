package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsDetailEdCommentBean extends BasicEntity {

	private int count;
	private String icon = "";
	private String is_zan = "";

	public int getCount() {
		return count;
	}

	public String getIcon() {
		return icon;
	}

	public String getIs_zan() {
		return is_zan;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIs_zan(String is_zan) {
		this.is_zan = is_zan;
	}
}
