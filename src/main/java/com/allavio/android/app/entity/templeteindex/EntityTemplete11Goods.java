/*
 * Holds a goods entry's image object, subject, sale price, label text and target. The image stays
 * null until setImage runs, while every string starts empty, so getters give "" rather than null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * A goods of template 11 with its label text.
 */
public class EntityTemplete11Goods extends BasicEntity {

	private EntityImage image;
	private String subject = "";
	/**
	 * The price is a string as supplied; no number conversion or formatting happens here.
	 */
	private String sale_price = "";
	private String text = "";
	private String target = "";

	public EntityImage getImage() {
		return image;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
