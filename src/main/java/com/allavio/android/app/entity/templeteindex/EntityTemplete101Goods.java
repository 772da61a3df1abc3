/*
 * Holds one goods entry's images, subject, price, label and target, with a setter for every field.
 * The small image and label objects are null until set, and all strings start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.index.EntityIndexLable;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * A goods of template 101: small image, subject, price and label.
 */
public class EntityTemplete101Goods extends BasicEntity {

	/**
	 * small_image is a structured image object, while image is a plain string with its size in
	 * img_size beside it, so the two are set and read separately.
	 */
	private EntityImage small_image;
	private String image = "";
	private String img_size = "";
	private String subject = "";
	private String price = "";
	private EntityIndexLable lable;
	/**
	 * A plain string here, not a parsed jump object, so callers interpret it themselves.
	 */
	private String target = "";

	public EntityImage getSmall_image() {
		return small_image;
	}

	public void setSmall_image(EntityImage small_image) {
		this.small_image = small_image;
	}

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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public EntityIndexLable getLable() {
		return lable;
	}

	public void setLable(EntityIndexLable lable) {
		this.lable = lable;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
