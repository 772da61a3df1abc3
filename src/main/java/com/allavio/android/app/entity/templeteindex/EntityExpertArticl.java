/*
 * Holds one article card: a target string, tip and main images, an EntityImageText title, a plain
 * description, and hits, fav and zan values of type EntityImageText. It only stores values passed
 * to its setters, and all of them start null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityExpertArticl extends BasicEntity {
	/**
	 * Kept as an opaque string; nothing here interprets it.
	 */
	private String target;
	private EntityImage tip;
	private EntityImage image;
	/**
	 * Unlike description, the title is an EntityImageText object rather than a String.
	 */
	private EntityImageText title;
	private String description;
	private EntityImageText hits;
	private EntityImageText fav;
	private EntityImageText zan;

	public String getDescription() {
		return description;
	}

	public EntityImageText getFav() {
		return fav;
	}

	public EntityImageText getHits() {
		return hits;
	}

	public EntityImage getImage() {
		return image;
	}

	public String getTarget() {
		return target;
	}

	public EntityImage getTip() {
		return tip;
	}

	public EntityImageText getTitle() {
		return title;
	}

	public EntityImageText getZan() {
		return zan;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFav(EntityImageText fav) {
		this.fav = fav;
	}

	public void setHits(EntityImageText hits) {
		this.hits = hits;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTip(EntityImage tip) {
		this.tip = tip;
	}

	public void setTitle(EntityImageText title) {
		this.title = title;
	}

	public void setZan(EntityImageText zan) {
		this.zan = zan;
	}

}
