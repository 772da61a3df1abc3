/*
 * Holds two lists filled from server JSON. The two-argument setInfos fills the paged records, and
 * the one-argument overload replaces the ranking. Elements that are not JSON objects are skipped
 * in both. onDestory empties both lists.
 */
package com.allavio.android.app.manager.sales.onedis;

import com.allavio.android.app.entity.sales.onedis.EntityOneDisOrder;
import com.allavio.android.app.entity.sales.onedis.EntityOnedisRecorf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 秒杀记录: all records (paged) and the ranking of users by successful buys (one list).
 */
public class OneDiscountRecordManager {

	private final List<EntityOnedisRecorf> infos = new ArrayList<EntityOnedisRecorf>();
	private final List<EntityOneDisOrder> orderInfos = new ArrayList<EntityOneDisOrder>();

	public List<EntityOnedisRecorf> getInfos() {
		return infos;
	}

	public List<EntityOneDisOrder> getOrderInfos() {
		return orderInfos;
	}

	/**
	 * All records: page 1 replaces them, later pages append.
	 */
	public void setInfos(JSONArray array, int page) {
		// Any page number of 0 or below also counts as the first page, so it clears the records
		// too.
		if (page <= 1)
			infos.clear();
		// A null array still clears the list on page 1, but on later pages it leaves the pages
		// already loaded.
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityOnedisRecorf info = new EntityOnedisRecorf();
			info.setGid(jo.optString("gid"));
			info.setSubject(jo.optString("subject"));
			info.setPrice(jo.optString("price"));
			info.setPhoto(jo.optString("photo"));
			infos.add(info);
		}
	}

	/**
	 * The order ranking, replaced in full.
	 */
	public void setInfos(JSONArray array) {
		// Clearing comes before the null check, so a null array leaves an empty ranking.
		orderInfos.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityOneDisOrder info = new EntityOneDisOrder();
			info.setUid(jo.optString("uid"));
			info.setPhoto(jo.optString("photo"));
			info.setUsername(jo.optString("username"));
			info.setNum(jo.optString("num"));
			orderInfos.add(info);
		}
	}

	public void onDestory() {
		infos.clear();
		orderInfos.clear();
	}
}
