/*
 * Holds a category's normal and chosen images, each with its own size string, plus a target
 * string. It also holds a nested small-category object that stays null until setSmall_cate runs.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A category of template 102: its images, link and small-category menus.
 */
public class EntityTemplete102categorys extends BasicEntity {

	private String image = "";
	private String img_size = "";
	/**
	 * Kept as a separate pair beside image and img_size; neither pair falls back to the other when
	 * empty.
	 */
	private String image_choose = "";
	private String image_choose_size = "";
	/**
	 * Raw text; no parsing of the target happens here.
	 */
	private String target = "";
	private EntityTemplete102small_cate small_cate;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImg_size() {
		return img_size;
	}

	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}

	public String getImage_choose() {
		return image_choose;
	}

	public void setImage_choose(String image_choose) {
		this.image_choose = image_choose;
	}

	public String getImage_choose_size() {
		return image_choose_size;
	}

	public void setImage_choose_size(String image_choose_size) {
		this.image_choose_size = image_choose_size;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public EntityTemplete102small_cate getSmall_cate() {
		return small_cate;
	}

	public void setSmall_cate(EntityTemplete102small_cate small_cate) {
		this.small_cate = small_cate;
	}

}
