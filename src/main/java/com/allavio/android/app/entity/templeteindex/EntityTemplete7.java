/*
 * Extends the template base with a title, a sub-title and a list of image objects. The strings
 * start empty, and the list stays null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import java.util.ArrayList;

/**
 * Template 7: banner images under a title and sub-title.
 */
public class EntityTemplete7 extends EntityBasicTemplete {

	private String title = "";
	private String sub_title = "";
	/**
	 * May be null or empty, and callers need to handle both before showing any image.
	 */
	private ArrayList<EntityImage> content_images;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public ArrayList<EntityImage> getContent_images() {
		return content_images;
	}

	public void setContent_images(ArrayList<EntityImage> content_images) {
		this.content_images = content_images;
	}

}
