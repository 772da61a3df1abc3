/*
 * Plain holder for group-buy data on a ranked item: a text, a count and a list of avatar images.
 * group_buy_num is 0 until set, and the avatar list is stored and returned by reference, not
 * copied.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.entity.ImagesEntity;

import java.util.List;

public class GroupBuyRankListGoodsEntity {
	private String group_buy;
	private int group_buy_num;
	private List<ImagesEntity> avatar;

	public List<ImagesEntity> getAvatar() {
		return avatar;
	}

	public String getGroup_buy() {
		return group_buy;
	}

	public int getGroup_buy_num() {
		return group_buy_num;
	}

	public void setAvatar(List<ImagesEntity> avatar) {
		this.avatar = avatar;
	}

	public void setGroup_buy(String group_buy) {
		this.group_buy = group_buy;
	}

	public void setGroup_buy_num(int group_buy_num) {
		this.group_buy_num = group_buy_num;
	}

}
