/*
 * Holds the header data for a ranking page: a background image, two color strings, a title and a
 * subtitle. Nothing is parsed or validated here. Each value stays null until its setter runs, and
 * getters return exactly what was stored.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.entity.ImagesEntity;

public class HeadRankEntity {
	private ImagesEntity head_background;
	/**
	 * Kept as a raw string with no format check, alongside background_right_color.
	 */
	private String background_left_color;
	private String background_right_color;
	private String head_title;
	private String head_subtitle;

	public String getBackground_left_color() {
		return background_left_color;
	}

	public String getBackground_right_color() {
		return background_right_color;
	}

	public ImagesEntity getHead_background() {
		return head_background;
	}

	public String getHead_subtitle() {
		return head_subtitle;
	}

	public String getHead_title() {
		return head_title;
	}

	public void setBackground_left_color(String background_left_color) {
		this.background_left_color = background_left_color;
	}

	public void setBackground_right_color(String background_right_color) {
		this.background_right_color = background_right_color;
	}

	public void setHead_background(ImagesEntity head_background) {
		this.head_background = head_background;
	}

	public void setHead_subtitle(String head_subtitle) {
		this.head_subtitle = head_subtitle;
	}

	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}

}
