package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityLotteryLeftData extends BasicEntity {

	private ImagesEntity user;

	public ImagesEntity getUser() {
		return user;
	}
}
