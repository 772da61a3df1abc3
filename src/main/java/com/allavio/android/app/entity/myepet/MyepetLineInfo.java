/*
 * Holds a left and a right margin value for a line entry; both read 0 until set.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyepetLineInfo extends BasicEntity {

	private int marginLeft;
	private int marginRight;

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}
}
