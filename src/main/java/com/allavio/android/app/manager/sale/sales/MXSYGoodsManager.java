package com.allavio.android.app.manager.sale.sales;

import com.allavio.android.app.entity.sales.mxsy.EntityMxsyGoods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 买X送Y 步骤2 (挑选商品): the goods of the activity, its steps ("attr" steps: buy buynum pieces,
 * get sendnum gifts), and how many gifts the chosen pieces earn.
 */
public class MXSYGoodsManager {

	private final List<EntityMxsyGoods> infos = new ArrayList<EntityMxsyGoods>();

	/** Steps as {buynum, sendnum} pairs. */
	private final List<int[]> steps = new ArrayList<int[]>();

	/** Pieces chosen (sum of the chosen goods' buynum). */
	private int buyNum = 0;
	/** Gifts earned (the highest step reached). */
	private int sendNum = 0;
	/** Pieces still to buy for the next step, and the gifts that step gives. */
	private int lessNum = 0;
	private int nextSendNum = 0;

	public List<EntityMxsyGoods> getInfos() {
		return infos;
	}

	/**
	 * Page 1 replaces the goods, later pages append to them.
	 */
	public void setInfos(JSONArray array, int page) {
		if (page <= 1)
			infos.clear();
		if (array == null)
			return;
		if (array.length() == 0) {
			ToastUtils.showShort(page <= 1 ? "没有活动商品" : "已经到底了");
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo == null)
				continue;
			EntityMxsyGoods info = new EntityMxsyGoods();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSale_price(jo.optString("sale_price"));
			info.setSubject(jo.optString("subject"));
			infos.add(info);
		}
	}

	/**
	 * The rule of the activity ("attr" steps).
	 */
	public void setInfo(JSONObject attr) {
		if (attr == null)
			return;
		steps.clear();
		JSONArray array = attr.optJSONArray("steps");
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo != null)
				steps.add(new int[] { jo.optInt("buynum"), jo.optInt("sendnum") });
		}
	}

	/**
	 * Counts the chosen pieces again and works the gifts out: the highest step reached gives the
	 * gifts, the lowest step not reached tells how many pieces are still to buy.
	 */
	public void refreshSelected() {
		buyNum = 0;
		for (EntityMxsyGoods goods : infos) {
			if (goods.isCheck())
				buyNum += goods.getBuynum();
		}
		sendNum = 0;
		lessNum = 0;
		nextSendNum = 0;
		int reached = -1;
		int next = Integer.MAX_VALUE;
		for (int[] step : steps) {
			if (buyNum >= step[0]) {
				if (step[0] > reached) {
					reached = step[0];
					sendNum = step[1];
				}
			} else if (step[0] < next) {
				next = step[0];
				lessNum = step[0] - buyNum;
				nextSendNum = step[1];
			}
		}
	}

	/**
	 * Tip with the pieces chosen, the gifts earned and what the next step needs (HTML).
	 */
	public String getTipText() {
		StringBuilder tip = new StringBuilder("已选<font color='#FF5B00'>").append(buyNum)
				.append("</font>件,可赠送<font color='#FF5B00'>").append(sendNum).append("</font>件");
		if (nextSendNum > 0) {
			tip.append(",再买<font color='#FF5B00'>").append(lessNum).append("</font>件就可以赠送<font color='#FF5B00'>")
					.append(nextSendNum).append("</font>件");
		}
		return tip.toString();
	}

	/**
	 * True once the chosen pieces earn at least one gift.
	 */
	public boolean canAddCart() {
		return sendNum > 0;
	}

	/**
	 * The chosen goods as the cart takes them after the gifts: ",gid|num" for each, e.g. ",12|1,34|2".
	 */
	public String getSelectedGoods() {
		StringBuilder params = new StringBuilder();
		for (EntityMxsyGoods goods : infos) {
			if (goods.isCheck())
				params.append(",").append(goods.getGids());
		}
		return params.toString();
	}

	public void onDestory() {
		infos.clear();
		steps.clear();
	}
}
