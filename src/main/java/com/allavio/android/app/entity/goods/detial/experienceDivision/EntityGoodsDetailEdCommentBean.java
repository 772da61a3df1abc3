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
}
