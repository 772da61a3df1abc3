/*
 * Holds a goods entry's image, subject, two prices, a tag list and a target. The image and tags
 * stay null until set, and the strings start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import java.util.ArrayList;

/**
 * A try-out goods of template 9.
 */
public class EntityTemplete9Goods extends BasicEntity {

	private EntityImage image;
	private String subject = "";
	/**
	 * try_price and sale_price are separate strings with nothing here tying them together, so the
	 * caller decides how to show both.
	 */
	private String try_price = "";
	private String sale_price = "";
	/**
	 * Null until setTags runs, so callers should check it before looping.
	 */
	private ArrayList<String> tags;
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

	public String getTry_price() {
		return try_price;
	}

	public void setTry_price(String try_price) {
		this.try_price = try_price;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
