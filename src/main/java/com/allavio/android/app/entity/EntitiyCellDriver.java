package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitiyCellDriver extends BasicEntity {

	private String color = "";
	private int height;

	public String getColor() {
		return color;
	}

	public int getHeight() {
		return height;
	}
}
