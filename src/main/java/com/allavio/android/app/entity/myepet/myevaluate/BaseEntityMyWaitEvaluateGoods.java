package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class BaseEntityMyWaitEvaluateGoods extends BasicEntity {

	private String photo = "";

	public String getPhoto() {
		return photo;
	}
}
