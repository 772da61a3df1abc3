/*
 * Turns a flat EntityWetGrade list into two-per-row EntityTemplete105Item objects inside setValue.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 *         文件描述：105的一个样式
 */

public class EntityTemplete105 extends EntityBasicTemplete {

	private ArrayList<EntityTemplete105Item> value;

	public ArrayList<EntityTemplete105Item> getValue() {
		return value;
	}

	/**
	 * Replaces value on each call, leaving it empty for null or empty input. Entries at odd
	 * positions (1st, 3rd and so on) open an item of type 53 as its left side, and even positions
	 * fill the right side and add the item. For example, 5 entries yield 2 items, and the unpaired
	 * fifth entry is never added.
	 */
	public void setValue(ArrayList<EntityWetGrade> tmpList) {
		this.value = new ArrayList<>();
		if (tmpList == null || tmpList.isEmpty()) {
			return;
		}
		EntityTemplete105Item tmpValue = null;
		int index = 1;
		for (EntityWetGrade tmpGrade : tmpList) {
			if (index % 2 != 0) {
				// 奇数
				tmpValue = new EntityTemplete105Item();
				tmpValue.setItemType(53);
				tmpValue.setLeft(tmpGrade);
			}
			if (index % 2 == 0) {
				tmpValue.setRight(tmpGrade);
				this.value.add(tmpValue);
			}
			index++;
		}
	}

}
