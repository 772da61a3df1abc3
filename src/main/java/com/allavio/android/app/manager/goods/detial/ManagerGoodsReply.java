/*
 * Holds the reviews for a goods page across paged loads. A page number of 1 or lower clears the
 * list, and each non-empty page is parsed with fastjson into EntityGoodsReply items, which are
 * appended after the earlier ones.
 */
package com.allavio.android.app.manager.goods.detial;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.entity.goods.detial.reply.EntityGoodsReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.util.StringUtils;

/**
 * 商品详情_评论列表的数据管理：按页放入评论，第一页时先清空；每条评论放入时过滤出其中的链接
 */
public class ManagerGoodsReply {

	private List<EntityGoodsReply> infos = new ArrayList<EntityGoodsReply>();

	public List<EntityGoodsReply> getInfos() {
		return infos;
	}

	public boolean isHasInfos() {
		return infos != null && !infos.isEmpty();
	}

	public void setInfos(JSONArray array, int page) {
		// Clearing happens before the empty check, so an empty first page leaves no reviews.
		if (page <= 1) {
			infos.clear();
		}
		if (StringUtils.isEmptyArray(array)) {
			return;
		}
		List<EntityGoodsReply> list = JSON.parseArray(array.toString(), EntityGoodsReply.class);
		for (EntityGoodsReply reply : list) {
			// getDisContent/getDisReply 需要先过滤出链接
			reply.FilterUrl();
		}
		infos.addAll(list);
	}

	public void onDestory() {
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}
}
