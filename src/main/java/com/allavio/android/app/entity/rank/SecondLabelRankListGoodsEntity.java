package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;

public class SecondLabelRankListGoodsEntity extends BasicEntity {

	private String image = "";
	private String title = "";

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
