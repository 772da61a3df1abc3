/*
 * Describes one product card that has two actions, a detail action and an add-to-cart action. Each
 * action has its own EntityAdvInfo target, and the add-to-cart action has its own icon image,
 * separate from the product image. Text and price fields are strings passed through unchanged, and
 * every getter returns null until its value is set.
 */
package com.allavio.android.home.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.entity.basic.ImagesEntity;

public class EntityGoodInfo212 extends BasicEntity {
	 private ImagesEntity good_image;
	 private String subject;
	 private String recommend_reason;
	 private String sale_price;
	 private String name;
	 /**
	  * Target for the detail action. It is kept apart from add_cart_target so that the two actions
	  * can lead to different destinations.
	  */
	 private EntityAdvInfo detail_target;
	 private ImagesEntity add_cart_icon_image;
	  
	 /**
	  * Target for the add-to-cart action. It is paired with add_cart_icon_image, not with
	  * good_image.
	  */
	 private EntityAdvInfo add_cart_target;
	 private String gid;

	public ImagesEntity getAdd_cart_icon_image() {
		return add_cart_icon_image;
	}

	public EntityAdvInfo getAdd_cart_target() {
		return add_cart_target;
	}

	public EntityAdvInfo getDetail_target() {
		return detail_target;
	}

	public String getGid() {
		return gid;
	}

	public ImagesEntity getGood_image() {
		return good_image;
	}
	public String getName() {
		return name;
	}
	public String getRecommend_reason() {
		return recommend_reason;
	}
	public String getSale_price() {
		return sale_price;
	}
	public String getSubject() {
		return subject;
	}
	public void setAdd_cart_icon_image(ImagesEntity add_cart_icon_image) {
		this.add_cart_icon_image = add_cart_icon_image;
	}
	public void setAdd_cart_target(EntityAdvInfo add_cart_target) {
		this.add_cart_target = add_cart_target;
	}
	public void setDetail_target(EntityAdvInfo detail_target) {
		this.detail_target = detail_target;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
	public void setGood_image(ImagesEntity good_image) {
		this.good_image = good_image;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setRecommend_reason(String recommend_reason) {
		this.recommend_reason = recommend_reason;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

}
