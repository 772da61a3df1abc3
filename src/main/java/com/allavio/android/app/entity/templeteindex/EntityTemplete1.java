/*
 * Holds one template block whose only content is a list of images, stored as given and null until
 * setValue runs.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete1 extends EntityBasicTemplete {

	private ArrayList<EntityImage> value;

	public ArrayList<EntityImage> getValue() {
		return value;
	}

	public void setValue(ArrayList<EntityImage> value) {
		this.value = value;
	}

}
