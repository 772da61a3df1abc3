/*
 * Plain holder for an evaluated goods: gid and subject as strings, photo as an image object, and a
 * list of score entries.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import java.util.List;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateGoods extends BasicEntity {

	private String gid = "";
	private ImagesEntity photo;
	/**
	 * Null until set rather than an empty list, so check it before iterating; each element pairs a
	 * message with a float value.
	 */
	private List<EntityMyAlreadyEvaluateGoodsScore> score;
	private String subject = "";

	public String getGid() {
		return gid;
	}

	public ImagesEntity getPhoto() {
		return photo;
	}

	public List<EntityMyAlreadyEvaluateGoodsScore> getScore() {
		return score;
	}

	public String getSubject() {
		return subject;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(ImagesEntity photo) {
		this.photo = photo;
	}

	public void setScore(List<EntityMyAlreadyEvaluateGoodsScore> score) {
		this.score = score;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
