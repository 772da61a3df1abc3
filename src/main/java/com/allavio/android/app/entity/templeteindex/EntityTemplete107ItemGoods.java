package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.ImageInfo;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTemplete107ItemGoods extends BasicEntity {

	private ImageInfo image_obj;

	public ImageInfo getImage_obj() {
		return image_obj;
	}
}
