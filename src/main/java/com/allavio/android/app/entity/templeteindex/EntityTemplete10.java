/*
 * Holds a template block with a left image, a centre image, a right-hand text and a list of
 * EntityTemplete10Commnet entries. Each field is stored and returned as is, with nothing copied or
 * validated, and all stay null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete10 extends EntityBasicTemplete {

	
	private EntityImage left_image;

	private EntityImage center_image;

	private String right_text;

	/**
	 * The entries of the block; unlike getMenus in EntityTemplate12ForBrand, this list has no
	 * empty default and is null until setList runs.
	 */
	private ArrayList<EntityTemplete10Commnet> list;

	public EntityImage getCenter_image() {
		return center_image;
	}

	public EntityImage getLeft_image() {
		return left_image;
	}

	public ArrayList<EntityTemplete10Commnet> getList() {
		return list;
	}

	public String getRight_text() {
		return right_text;
	}

	public void setCenter_image(EntityImage center_image) {
		this.center_image = center_image;
	}

	public void setLeft_image(EntityImage left_image) {
		this.left_image = left_image;
	}

	public void setList(ArrayList<EntityTemplete10Commnet> list) {
		this.list = list;
	}

	public void setRight_text(String right_text) {
		this.right_text = right_text;
	}

	
}
