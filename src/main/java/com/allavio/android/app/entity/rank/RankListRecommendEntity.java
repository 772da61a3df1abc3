/*
 * Holds one recommended entry in a ranking view: a target, an image, a title and a rank label,
 * each null until set. It extends BasicEntity but adds no parsing, and getters return exactly what
 * the setters stored.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

public class RankListRecommendEntity extends BasicEntity{
	private EntityAdvInfo target;
	private ImagesEntity image;
	private String title;
	private String rank_label;

	public ImagesEntity getImage() {
		return image;
	}

	public String getRank_label() {
		return rank_label;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(ImagesEntity image) {
		this.image = image;
	}

	public void setRank_label(String rank_label) {
		this.rank_label = rank_label;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
