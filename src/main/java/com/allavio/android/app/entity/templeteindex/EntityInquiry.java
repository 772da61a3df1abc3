/*
 * Holds a card's image, title, classify entry and target string. The two object fields stay null
 * until their setters run, while title and target start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * An inquiry card: image, title, its class (icon and name) and link.
 */
public class EntityInquiry extends BasicEntity {

	private EntityImage image;
	private String title = "";
	/**
	 * Uses the image-and-name entry type, so a classify value carries an image, an icon image, a
	 * name and a count.
	 */
	private EntityLowerInfo classify;
	private String target = "";

	public EntityImage getImage() {
		return image;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public EntityLowerInfo getClassify() {
		return classify;
	}

	public void setClassify(EntityLowerInfo classify) {
		this.classify = classify;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
