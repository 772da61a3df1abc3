/*
 * Plain data holder for one list entry, with string fields, an int is_zan, a list of cover images
 * and a nested user. No parsing happens here; the getters and setters only pass values through.
 * Every field starts null except is_zan, which starts at 0, so callers must handle unset values.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 * 圈子列表
 */
public class EntityDataList extends BasicEntity {

	private String comment_K;
	/**
	 * Null until setCover is called, and it holds the caller's list by reference.
	 */
	private ArrayList<EntityImage> cover;
	private String created_at;
	private String desc_score;
	private String is_picked;
	/**
	 * The only primitive field, so it reads 0 rather than null before it is set.
	 */
	private int is_zan;
	private String last_review_time;
	private String pet_type;
	private String review_score;
	private String score;
	private String showtime;
	private String sort;
	private String state;
	private String taid;
	private String target;
	private String title;
	private String trid;
	private String type;
	private String uid;
	/**
	 * Nested user data, null until setUser is called.
	 */
	private EntityDataListUser user;
	private String view;
	private String view_K;
	private String zan;
	private String zan_K;

	public String getComment_K() {
		return comment_K;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this entity.
	 */
	public ArrayList<EntityImage> getCover() {
		return cover;
	}

	public String getCreated_at() {
		return created_at;
	}

	public String getDesc_score() {
		return desc_score;
	}

	public String getIs_picked() {
		return is_picked;
	}

	public String getLast_review_time() {
		return last_review_time;
	}

	public String getPet_type() {
		return pet_type;
	}

	public String getReview_score() {
		return review_score;
	}

	public String getScore() {
		return score;
	}

	public String getShowtime() {
		return showtime;
	}

	public String getSort() {
		return sort;
	}

	public String getState() {
		return state;
	}

	public String getTaid() {
		return taid;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getTrid() {
		return trid;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * May return null if no user was set.
	 */
	public EntityDataListUser getUser() {
		return user;
	}

	public String getView() {
		return view;
	}

	public String getView_K() {
		return view_K;
	}

	public String getZan() {
		return zan;
	}

	public String getZan_K() {
		return zan_K;
	}

	/**
	 * Returns the int unchanged despite the is prefix, so callers must compare the number
	 * themselves.
	 */
	public int isIs_zan() {
		return is_zan;
	}

	public void setComment_K(String comment_K) {
		this.comment_K = comment_K;
	}

	/**
	 * Later changes to the passed list show through getCover because no copy is made.
	 */
	public void setCover(ArrayList<EntityImage> cover) {
		this.cover = cover;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public void setDesc_score(String desc_score) {
		this.desc_score = desc_score;
	}

	public void setIs_picked(String is_picked) {
		this.is_picked = is_picked;
	}

	/**
	 * Accepts any int, and no range is enforced here.
	 */
	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setLast_review_time(String last_review_time) {
		this.last_review_time = last_review_time;
	}

	public void setPet_type(String pet_type) {
		this.pet_type = pet_type;
	}

	public void setReview_score(String review_score) {
		this.review_score = review_score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTaid(String taid) {
		this.taid = taid;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrid(String trid) {
		this.trid = trid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Replaces the nested user by reference and accepts null.
	 */
	public void setUser(EntityDataListUser user) {
		this.user = user;
	}

	public void setView(String view) {
		this.view = view;
	}

	public void setView_K(String view_K) {
		this.view_K = view_K;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public void setZan_K(String zan_K) {
		this.zan_K = zan_K;
	}

}
