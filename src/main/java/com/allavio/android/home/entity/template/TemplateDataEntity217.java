/*
 * Template block with a banner image, a banner cover image, an inner background colour string and
 * a list of EntityTemplete217Goods, on top of the shared template fields. Every member is a plain
 * accessor.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;
import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.ArrayList;

public class TemplateDataEntity217 extends BasicTemplateEntity {
	private ImagesEntity banner_cover_img;
	private ImagesEntity banner_img;
	private ArrayList<EntityTemplete217Goods> goods_list;
	private String inner_background_color;

	public ImagesEntity getBanner_cover_img() {
		return banner_cover_img;
	}

	public ImagesEntity getBanner_img() {
		return banner_img;
	}

	/**
	 * Returns the list reference directly, so the caller and this object see each other's changes
	 * to it; the result is null if no list was set.
	 */
	public ArrayList<EntityTemplete217Goods> getGoods_list() {
		return goods_list;
	}

	public String getInner_background_color() {
		return inner_background_color;
	}

	public void setBanner_cover_img(ImagesEntity banner_cover_img) {
		this.banner_cover_img = banner_cover_img;
	}

	public void setBanner_img(ImagesEntity banner_img) {
		this.banner_img = banner_img;
	}

	public void setGoods_list(ArrayList<EntityTemplete217Goods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setInner_background_color(String inner_background_color) {
		this.inner_background_color = inner_background_color;
	}

}
