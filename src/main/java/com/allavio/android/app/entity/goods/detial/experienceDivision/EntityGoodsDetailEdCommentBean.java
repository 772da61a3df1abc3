package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A count of an experience report (views, comments, likes) with its icon; is_zan 1 when the user liked it.
 */
public class EntityGoodsDetailEdCommentBean extends BasicEntity {

	private String count = "";
	private String icon = "";
	private int is_zan;

	public EntityGoodsDetailEdCommentBean() {
		super();
	}

	public EntityGoodsDetailEdCommentBean(String count, String icon, int is_zan) {
		super();
		this.count = count;
		this.icon = icon;
		this.is_zan = is_zan;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

}
