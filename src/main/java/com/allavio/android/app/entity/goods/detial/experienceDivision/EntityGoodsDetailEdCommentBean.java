package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityGoodsDetailEdCommentBean extends BasicEntity {

	private int count;
	private ImagesEntity icon;
	private String is_zan = "";

	public int getCount() {
		return count;
	}

	public ImagesEntity getIcon() {
		return icon;
	}

	public String getIs_zan() {
		return is_zan;
	}
}
