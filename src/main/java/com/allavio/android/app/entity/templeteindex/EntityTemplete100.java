/*
 * Wraps a single image for one template block; getValue returns null until setValue assigns one.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

public class EntityTemplete100 extends EntityBasicTemplete {

	private EntityImage value;

	public EntityImage getValue() {
		return value;
	}

	public void setValue(EntityImage value) {
		this.value = value;
	}
	
}
