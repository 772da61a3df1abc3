/*
 * Extends the template base with a title, a time string, two image objects and a goods list. The
 * images and the list stay null until set, and the strings start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import java.util.ArrayList;

/**
 * Template 8: daily rush goods with the rush end time (seconds).
 */
public class EntityTemplete8 extends EntityBasicTemplete {

	private String title = "";
	/**
	 * Held as a string, so a countdown must first parse it into a number of seconds; it stays
	 * empty if never set.
	 */
	private String time = "";
	private EntityImage right_image;
	private EntityImage surprise_icon;
	private ArrayList<EntityTemplete8Goods> goods;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public EntityImage getRight_image() {
		return right_image;
	}

	public void setRight_image(EntityImage right_image) {
		this.right_image = right_image;
	}

	public EntityImage getSurprise_icon() {
		return surprise_icon;
	}

	public void setSurprise_icon(EntityImage surprise_icon) {
		this.surprise_icon = surprise_icon;
	}

	public ArrayList<EntityTemplete8Goods> getGoods() {
		return goods;
	}

	public void setGoods(ArrayList<EntityTemplete8Goods> goods) {
		this.goods = goods;
	}

}
