/*
 * Holds one data column's colour, count, image and title, filled through its setters; the two
 * strings start empty and count at 0, while img stays null until setImg is called.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityDataColumn extends BasicEntity {

	private String color = "";
	/**
	 * Plain int, so an unset count reads as 0.
	 */
	private int count;
	private EntityImage img;
	private String title = "";

	public String getColor() {
		return color;
	}

	public int getCount() {
		return count;
	}

	public EntityImage getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setImg(EntityImage img) {
		this.img = img;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
