/*
 * Holds a template 13 block: a left, a centre and a right image, a show_line flag, and a nested
 * collection of images.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete13 extends EntityBasicTemplete {
	
	private EntityImage left_image;
	
	private EntityImage center_image;
	
	private EntityImage right_image;
	
	/**
	 * Unlike the text flags in other templates, this is a primitive boolean, so it reads false
	 * when never set.
	 */
	private boolean  show_line;
	
	/**
	 * Each outer element is itself a list of images, so two inner lists of three images hold six
	 * images in total. Neither level is copied or given an empty default.
	 */
	private ArrayList<ArrayList<EntityImage>> content_images;

	public EntityImage getCenter_image() {
		return center_image;
	}

	public ArrayList<ArrayList<EntityImage>> getContent_images() {
		return content_images;
	}

	public EntityImage getLeft_image() {
		return left_image;
	}

	public EntityImage getRight_image() {
		return right_image;
	}


	public boolean isShow_line() {
		return show_line;
	}

	public void setCenter_image(EntityImage center_image) {
		this.center_image = center_image;
	}

	public void setContent_images(ArrayList<ArrayList<EntityImage>> content_images) {
		this.content_images = content_images;
	}

	public void setLeft_image(EntityImage left_image) {
		this.left_image = left_image;
	}

	public void setRight_image(EntityImage right_image) {
		this.right_image = right_image;
	}

	public void setShow_line(boolean show_line) {
		this.show_line = show_line;
	}
	
	

}
