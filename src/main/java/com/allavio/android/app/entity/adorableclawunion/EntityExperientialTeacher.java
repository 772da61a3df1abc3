/*
 * Groups the data for one page: a category list, a category colour string, a list of
 * EntityDataList entries, a rank list and a top section. Each field is null until its setter runs.
 */
package com.allavio.android.app.entity.adorableclawunion;

import java.util.ArrayList;

/**
 * 体验导师实体类
 */
public class EntityExperientialTeacher {

	private ArrayList<EntityExperientialTeacherCate> cate;
	private String cate_color;
	/**
	 * Uses the same entry type as the list holder above, so each element carries its own nested
	 * user.
	 */
	private ArrayList<EntityDataList> list;
	private ArrayList<EntityExperientialTeacherRank> rank;
	/**
	 * Header section with a background image, a colour and left and right images.
	 */
	private EntityExperientialTeacherTop top;

	public ArrayList<EntityExperientialTeacherCate> getCate() {
		return cate;
	}

	public String getCate_color() {
		return cate_color;
	}

	public ArrayList<EntityDataList> getList() {
		return list;
	}

	public ArrayList<EntityExperientialTeacherRank> getRank() {
		return rank;
	}

	public EntityExperientialTeacherTop getTop() {
		return top;
	}

	public void setCate(ArrayList<EntityExperientialTeacherCate> cate) {
		this.cate = cate;
	}

	public void setCate_color(String cate_color) {
		this.cate_color = cate_color;
	}

	public void setList(ArrayList<EntityDataList> list) {
		this.list = list;
	}

	public void setRank(ArrayList<EntityExperientialTeacherRank> rank) {
		this.rank = rank;
	}

	public void setTop(EntityExperientialTeacherTop top) {
		this.top = top;
	}
}
