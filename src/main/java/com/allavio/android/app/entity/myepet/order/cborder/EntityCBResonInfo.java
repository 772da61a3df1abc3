/*
 * Holds one reason choice as an integer key, a label and an integer mustimg flag.
 */
package com.allavio.android.app.entity.myepet.order.cborder;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 退换货原因信息
 * 
 * 
 */
public class EntityCBResonInfo extends BasicEntity {

	private int key;
	private String label;

	private int mustimg;
	{
		label = "";
		key = 0;
		mustimg = 0;
	}

	public int getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public int getMustimg() {
		return mustimg;
	}

	/**
	 * True only when mustimg is exactly 1; the default 0 and any other value, such as 2, give
	 * false.
	 */
	public boolean isMustImg() {
		return mustimg == 1;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMustimg(int mustimg) {
		this.mustimg = mustimg;
	}

}
