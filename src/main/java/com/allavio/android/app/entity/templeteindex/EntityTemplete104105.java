/*
 * Holds a list of EntityWetGrade entries as received; EntityTemplete105 accepts a list of the same
 * type and pairs it into rows.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 * 
 *         文件描述：104模板
 */

public class EntityTemplete104105 extends EntityBasicTemplete {

	private ArrayList<EntityWetGrade> value;

	public ArrayList<EntityWetGrade> getValue() {
		return value;
	}

	public void setValue(ArrayList<EntityWetGrade> value) {
		this.value = value;
	}
	
}
