package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.basic.BasicEntity;

public class BaseEntityMyWaitEvaluateGoods extends BasicEntity {

	private ImagesEntity photo;

	public ImagesEntity getPhoto() {
		return photo;
	}

	public void setPhoto(ImagesEntity photo) {
		this.photo = photo;
	}
}
