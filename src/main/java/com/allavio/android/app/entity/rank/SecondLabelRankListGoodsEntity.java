/*
 * Holds a title, empty by default, and an image object that is null until setImage is called, so
 * callers of getImage must check for null.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.basic.BasicEntity;

public class SecondLabelRankListGoodsEntity extends BasicEntity {

	private ImagesEntity image;
	private String title = "";

	public ImagesEntity getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(ImagesEntity image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
