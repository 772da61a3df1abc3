package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImageInfo;

/**
 * A goods of the focus pager of template 107; image_obj gives the page size.
 */
public class EntityTemplete107ItemGoods extends BasicEntity {

	private ImageInfo image_obj;

	public ImageInfo getImage_obj() {
		return image_obj;
	}

	public void setImage_obj(ImageInfo image_obj) {
		this.image_obj = image_obj;
	}

}
