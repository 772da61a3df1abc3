package com.allavio.android.app.manager.sale.sales;

import com.allavio.android.app.entity.sales.jtmz.EntityJtmzGoods;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 集体买赠 步骤1 (挑选商品): the goods of the activity, its steps ("attr" steps: spend fee, get num
 * gifts), and how many gifts the chosen goods earn.
 */
public class ManagerSalesJtmz {

	private final List<EntityJtmzGoods> infos = new ArrayList<EntityJtmzGoods>();

	/** Steps as {fee, num} pairs. */
	private final List<float[]> steps = new ArrayList<float[]>();

	private String atid = "";

	/** 已选商品总价 */
	private float totalPrice = 0f;
	/** Gifts earned by the chosen goods (the highest step reached). */
	private int sendNum = 0;
	/** Amount still to spend for the next step, and the gifts that step gives. */
	private float lessPrice = 0f;
	private int nextSendNum = 0;

	private final DecimalFormat format = new DecimalFormat("##0.00");

	public List<EntityJtmzGoods> getInfos() {
		return infos;
	}

	public String getAtid() {
		return atid;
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
			EntityJtmzGoods info = new EntityJtmzGoods();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSale_price(jo.optString("sale_price"));
			info.setSubject(jo.optString("subject"));
			infos.add(info);
		}
	}

	/**
	 * The rule of the activity ("attr": atid and the steps).
	 */
	public void setInfo(JSONObject attr) {
		if (attr == null)
			return;
		atid = attr.optString("atid");
		steps.clear();
		JSONArray array = attr.optJSONArray("steps");
		if (array == null)
			return;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.optJSONObject(i);
			if (jo != null)
				steps.add(new float[] { (float) jo.optDouble("fee", 0), jo.optInt("num") });
		}
	}

	/**
	 * Chooses or drops the goods at the position.
	 */
	public void selectItem(int position) {
		infos.get(position).setAutoCheck();
	}

	/**
	 * Works the chosen total and the gifts out again: the highest step whose fee is reached gives
	 * the gifts, the lowest step not reached gives the amount still to spend.
	 */
	public void calculate() {
		totalPrice = 0f;
		for (EntityJtmzGoods goods : infos) {
			if (goods.isCheck())
				totalPrice += goods.getPrices();
		}
		sendNum = 0;
		lessPrice = 0f;
		nextSendNum = 0;
		float reached = -1f;
		float next = Float.MAX_VALUE;
		for (float[] step : steps) {
			if (totalPrice >= step[0]) {
				if (step[0] > reached) {
					reached = step[0];
					sendNum = (int) step[1];
				}
			} else if (step[0] < next) {
				next = step[0];
				lessPrice = step[0] - totalPrice;
				nextSendNum = (int) step[1];
			}
		}
	}

	/**
	 * Tip with the chosen total, the gifts earned and what the next step needs (HTML).
	 */
	public String getTip() {
		StringBuilder tip = new StringBuilder("已选商品总价:<font color='#FF5B00'>￥").append(format.format(totalPrice))
				.append("</font> 可赠送<font color='#FF5B00'>").append(sendNum).append("</font>件");
		if (nextSendNum > 0) {
			tip.append(",再买<font color='#FF5B00'>￥").append(format.format(lessPrice))
					.append("</font>就可以赠送<font color='#FF5B00'>").append(nextSendNum).append("</font>件");
		}
		return tip.toString();
	}

	/**
	 * True once the chosen goods earn at least one gift.
	 */
	public boolean isComplete() {
		return sendNum > 0;
	}

	/**
	 * Number of gifts the chosen goods earn.
	 */
	public int getSendNum() {
		return sendNum;
	}

	/**
	 * The chosen goods as the cart takes them: "gid|num" joined by commas.
	 */
	public String getSelectedGoods() {
		StringBuilder params = new StringBuilder();
		for (EntityJtmzGoods goods : infos) {
			if (goods.isCheck()) {
				if (params.length() > 0)
					params.append(",");
				params.append(goods.getGids());
			}
		}
		return params.toString();
	}

	public void onDestory() {
		infos.clear();
		steps.clear();
	}
}
