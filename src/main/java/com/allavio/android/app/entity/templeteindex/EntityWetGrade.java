/*
 * Holds a home-page video article card: a cover image, a target, time and title text, a visit
 * count and the image shown beside that count. It has no JSON parsing of its own, so values arrive
 * only through the setters. String fields start as empty text rather than null, while cover and
 * visit_img stay null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * A wet-grade (video article) card of the home page.
 */
public class EntityWetGrade extends BasicEntity {

	private EntityImage cover;
	private String target = "";
	private String time = "";
	private String title = "";
	/**
	 * Unlike the strings, visit is a plain int and reads as 0 when never set.
	 */
	private int visit;
	private EntityImage visit_img;

	public EntityImage getCover() {
		return cover;
	}

	public void setCover(EntityImage cover) {
		this.cover = cover;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVisit() {
		return visit;
	}

	public void setVisit(int visit) {
		this.visit = visit;
	}

	public EntityImage getVisit_img() {
		return visit_img;
	}

	public void setVisit_img(EntityImage visit_img) {
		this.visit_img = visit_img;
	}

}
