/*
 * Holds line settings: integer isline and padding, a line_color string and a line_image. It does
 * not extend BasicEntity; the ints start at 0 and the other fields at null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

public class EntityLine {
	private int isline;
	private int padding;
	private String line_color;
	private EntityImage line_image;

	public int getIsline() {
		return isline;
	}

	public String getLine_color() {
		return line_color;
	}

	public EntityImage getLine_image() {
		return line_image;
	}

	public int getPadding() {
		return padding;
	}

	public void setIsline(int isline) {
		this.isline = isline;
	}

	public void setLine_color(String line_color) {
		this.line_color = line_color;
	}

	public void setLine_image(EntityImage line_image) {
		this.line_image = line_image;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}
}
