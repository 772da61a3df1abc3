package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class SecondLabelRankListGoodsEntity extends BasicEntity {

	private ImagesEntity image;
	private String title = "";

	public ImagesEntity getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
