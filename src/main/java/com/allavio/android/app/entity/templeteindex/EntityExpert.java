/*
 * Holds the fields of one expert entry: an avatar image, text fields such as company, title,
 * description, honor and content, a tag list, four EntityImageText values, and target and
 * specialId strings. It only stores what its setters receive. Nothing here parses JSON or derives
 * a value, and every field starts null.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityExpert extends BasicEntity {
	private EntityImage avatar;
	private String company;
	private String title;
	private String description;
	/**
	 * The list is kept and returned as the same instance given to setTags, so callers that modify
	 * it change this entity too.
	 */
	private ArrayList<String> tags;
	private String honor;
	/**
	 * fav, zan and hits share the EntityImageText type with media, so their values are objects
	 * rather than counts; a null means the value was never set.
	 */
	private EntityImageText fav;
	private EntityImageText zan;
	private EntityImageText hits;
	private String target;
	private EntityImageText media;
	private String content;
	private String specialId;

	public EntityImage getAvatar() {
		return avatar;
	}

	public String getCompany() {
		return company;
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return description;
	}

	public EntityImageText getFav() {
		return fav;
	}

	public EntityImageText getHits() {
		return hits;
	}

	public String getHonor() {
		return honor;
	}

	public EntityImageText getMedia() {
		return media;
	}

	public String getSpecialId() {
		return specialId;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public EntityImageText getZan() {
		return zan;
	}

	public void setAvatar(EntityImage avatar) {
		this.avatar = avatar;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setContent(String content) {
		this.content = content;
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

	public void setHonor(String honor) {
		this.honor = honor;
	}

	public void setMedia(EntityImageText media) {
		this.media = media;
	}

	public void setSpecialId(String specialId) {
		this.specialId = specialId;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setZan(EntityImageText zan) {
		this.zan = zan;
	}
}
