package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A divider cell between list groups: its colour (a colour resource id, 0 for none) and height.
 */
public class EntitiyCellDriver extends BasicEntity {

	private final int color;
	private final int height;

	public EntitiyCellDriver(int color, int height) {
		super();
		this.color = color;
		this.height = height;
	}

	public int getColor() {
		return color;
	}

	public int getHeight() {
		return height;
	}
}
