package com.allavio.android.app.manager.sale.sales;

import com.allavio.android.app.entity.sales.jtmz.EntityJTMZzpInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 集体买赠 步骤2: the gifts to choose from, how many gifts the chosen goods allow (the group), the
 * goods parameter of step 1, and the chosen gifts.
 */
public class JTMZzpManager {

	private final List<EntityJTMZzpInfo> infos = new ArrayList<EntityJTMZzpInfo>();

	/** Number of gifts to choose. */
	private int group = 0;

	/** Number of gifts chosen so far (sum of the checked gifts' buynum). */
	private int selectedNum = 0;

	/** The goods chosen in step 1, sent in front of the gifts. */
	private String selectedGifts = "";

	public List<EntityJTMZzpInfo> getInfos() {
		return infos;
	}

	/**
	 * Replaces the gifts with those of the array; a null array leaves none.
	 */
	public void setInfos(JSONArray array) {
		infos.clear();
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityJTMZzpInfo info = new EntityJTMZzpInfo();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSale_price(jo.optString("sale_price"));
			info.setSubject(jo.optString("subject"));
			info.setZprice(jo.optString("zprice"));
			info.setLeftnum(jo.optInt("leftnum"));
			infos.add(info);
		}
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setSelectedGifts(String selectedGifts) {
		this.selectedGifts = selectedGifts == null ? "" : selectedGifts;
	}

	/**
	 * Checks or unchecks the gift at the position; checking is refused when its count would go
	 * past the number of gifts allowed.
	 */
	public void toggleCheck(int position) {
		EntityJTMZzpInfo info = infos.get(position);
		if (!info.isCheck() && countSelected() + info.getBuynum() > group)
			return;
		info.setAutoCheck();
	}

	/**
	 * Counts the chosen gifts again; call after any change of a check or a count.
	 */
	public void refreshSelected() {
		selectedNum = countSelected();
	}

	private int countSelected() {
		int count = 0;
		for (EntityJTMZzpInfo info : infos) {
			if (info.isCheck())
				count += info.getBuynum();
		}
		return count;
	}

	/**
	 * Top tip: how many gifts may be chosen and how many are still to choose (HTML).
	 */
	public String getTipText() {
		return "可以挑选<font color='#FF5B00'>" + group + "</font>个赠品,还需要选择<font color='#FF5B00'>"
				+ Math.max(group - selectedNum, 0) + "</font>个赠品";
	}

	/**
	 * True once exactly the allowed number of gifts is chosen.
	 */
	public boolean canAddCart() {
		return group > 0 && selectedNum == group;
	}

	/**
	 * The cart parameter: the goods of step 1 followed by ",gid|num" for each chosen gift, e.g.
	 * goods + ",12|1,34|2".
	 */
	public String getSelectedGifts() {
		StringBuilder params = new StringBuilder(selectedGifts);
		for (EntityJTMZzpInfo info : infos) {
			if (info.isCheck())
				params.append(",").append(info.getGids());
		}
		return params.toString();
	}

	public void onDestory() {
		infos.clear();
	}
}
