/*
 * Collects everything one grid-style block shows: three images, a list of brand images, a list of
 * EntityTemplete9Goods, a list of EntityTemplete9Report entries and a target string. All members
 * are plain accessors that store and return references without copying or defaulting. Each list
 * may therefore be null, and it is shared with the caller that set it.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 * 九宫格块
 *
 */
public class EntityTemplete9 extends EntityBasicTemplete {
	private EntityImage left_image;
	private EntityImage right_image;
	private EntityImage center_image;
	/**
	 * try_target and try_repots are set separately; nothing here ties them together or checks that
	 * one is present when the other is.
	 */
	private String try_target;
	private ArrayList<EntityImage> brands;
	private ArrayList<EntityTemplete9Goods> goods;
	/**
	 * The spelling try_repots is also part of the accessor names getTry_repots and setTry_repots,
	 * so calling code has to use it exactly as written.
	 */
	private ArrayList<EntityTemplete9Report> try_repots;

	public ArrayList<EntityImage> getBrands() {
		return brands;
	}

	public EntityImage getCenter_image() {
		return center_image;
	}

	public ArrayList<EntityTemplete9Goods> getGoods() {
		return goods;
	}

	public EntityImage getLeft_image() {
		return left_image;
	}

	public EntityImage getRight_image() {
		return right_image;
	}

	public ArrayList<EntityTemplete9Report> getTry_repots() {
		return try_repots;
	}

	public String getTry_target() {
		return try_target;
	}

	public void setBrands(ArrayList<EntityImage> brands) {
		this.brands = brands;
	}

	public void setCenter_image(EntityImage center_image) {
		this.center_image = center_image;
	}

	public void setGoods(ArrayList<EntityTemplete9Goods> goods) {
		this.goods = goods;
	}

	public void setLeft_image(EntityImage left_image) {
		this.left_image = left_image;
	}

	public void setRight_image(EntityImage right_image) {
		this.right_image = right_image;
	}

	public void setTry_repots(ArrayList<EntityTemplete9Report> try_repots) {
		this.try_repots = try_repots;
	}

	public void setTry_target(String try_target) {
		this.try_target = try_target;
	}

}
