/*
 * Holds a template 11 block: a left and a right image, a centre area of two images with a title
 * and title colour, and a list of EntityTemplete11Goods entries. All fields are stored and
 * returned unchanged and are null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete11  extends EntityBasicTemplete {

	private EntityImage left_image;
	
	private EntityImage center_left_img;
	
	private EntityImage center_right_img;
	
	private String center_title;
	
	/**
	 * The colour stays a String, and nothing here parses it, so a malformed value passes through
	 * unchanged.
	 */
	private String center_title_color;

	private EntityImage right_image;
	
	/**
	 * The goods list is returned as stored with no empty default, so it is null until setList
	 * runs.
	 */
	private ArrayList<EntityTemplete11Goods> list;

	public EntityImage getCenter_left_img() {
		return center_left_img;
	}

	public EntityImage getCenter_right_img() {
		return center_right_img;
	}

	public String getCenter_title() {
		return center_title;
	}

	public String getCenter_title_color() {
		return center_title_color;
	}

	public EntityImage getLeft_image() {
		return left_image;
	}

	public ArrayList<EntityTemplete11Goods> getList() {
		return list;
	}

	public EntityImage getRight_image() {
		return right_image;
	}

	public void setCenter_left_img(EntityImage center_left_img) {
		this.center_left_img = center_left_img;
	}

	public void setCenter_right_img(EntityImage center_right_img) {
		this.center_right_img = center_right_img;
	}

	public void setCenter_title(String center_title) {
		this.center_title = center_title;
	}

	public void setCenter_title_color(String center_title_color) {
		this.center_title_color = center_title_color;
	}

	public void setLeft_image(EntityImage left_image) {
		this.left_image = left_image;
	}

	public void setList(ArrayList<EntityTemplete11Goods> list) {
		this.list = list;
	}

	public void setRight_image(EntityImage right_image) {
		this.right_image = right_image;
	}
	
}
