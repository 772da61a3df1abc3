package com.allavio.android.app.manager.sales.onedis;

import com.allavio.android.app.entity.sales.onedis.EntityOneDiscount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一折体验: the goods of the three tabs (1 tomorrow "tomo", 2 today "toda", 3 past "old"), the tab
 * shown, and the per-second countdown of today's goods.
 */
public class OneDiscountManager {

	private final List<EntityOneDiscount> tomorrowInfos = new ArrayList<EntityOneDiscount>();
	private final List<EntityOneDiscount> infos = new ArrayList<EntityOneDiscount>();
	private final List<EntityOneDiscount> finishedInfos = new ArrayList<EntityOneDiscount>();

	/** The screen opens on the today tab (its countdown may run from the start). */
	private int currentTab = 2;

	/** Whether the last countDown changed a shown time. */
	private boolean countdownChanged = false;

	public List<EntityOneDiscount> getTomorrowInfos() {
		return tomorrowInfos;
	}

	/** Today's goods. */
	public List<EntityOneDiscount> getInfos() {
		return infos;
	}

	public List<EntityOneDiscount> getFinishedInfos() {
		return finishedInfos;
	}

	public void setCurrentTab(int index) {
		currentTab = index;
	}

	/** The "time" the list request sends for the current tab. */
	public String getTimeType() {
		switch (currentTab) {
		case 1:
			return "tomo";
		case 3:
			return "old";
		default:
			return "toda";
		}
	}

	private List<EntityOneDiscount> getList(String timeType) {
		if ("tomo".equals(timeType))
			return tomorrowInfos;
		if ("old".equals(timeType))
			return finishedInfos;
		return infos;
	}

	/**
	 * Page 1 replaces the goods of the tab the request was sent for, later pages append to them.
	 */
	public void setInfos(JSONArray array, int page, String timeType) {
		List<EntityOneDiscount> list = getList(timeType);
		if (page <= 1)
			list.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo != null)
				list.add(new EntityOneDiscount(jo));
		}
	}

	/** The goods at a row of the current tab, or null. */
	public EntityOneDiscount getDiscount(int position) {
		List<EntityOneDiscount> list = getList(getTimeType());
		return position >= 0 && position < list.size() ? list.get(position) : null;
	}

	/** One second off today's countdowns. */
	public void countDown() {
		countdownChanged = false;
		for (EntityOneDiscount info : infos) {
			if (info.getLeftsecond() > 0) {
				info.Gotime();
				countdownChanged = true;
			}
		}
	}

	public boolean isCountdownChanged() {
		return countdownChanged;
	}

	public void onDestory() {
		tomorrowInfos.clear();
		infos.clear();
		finishedInfos.clear();
	}
}
