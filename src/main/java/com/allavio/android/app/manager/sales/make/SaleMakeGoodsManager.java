package com.allavio.android.app.manager.sales.make;

import com.allavio.android.app.entity.sales.make.EntityMakePack4;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 自制礼包 挑选商品: the goods of the package, how many of them make the package (selnum), and the
 * saving and package price of the chosen goods.
 */
public class SaleMakeGoodsManager {

	private final List<EntityMakePack4> infos = new ArrayList<EntityMakePack4>();

	/** Number of goods the package takes. */
	private int selNum = 0;
	/** Goods chosen so far. */
	private int selectedNum = 0;
	/** Sum of the chosen goods' sale prices and of their package prices. */
	private float totalOld = 0f;
	private float totalNew = 0f;

	private final DecimalFormat format = new DecimalFormat("##0.00");

	public List<EntityMakePack4> getInfos() {
		return infos;
	}

	/**
	 * The number of goods the package takes; text that is not a number counts as 0.
	 */
	public void setSelNum(String selnum) {
		try {
			selNum = Integer.parseInt(selnum);
		} catch (NumberFormatException e) {
			selNum = 0;
		}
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
			EntityMakePack4 info = new EntityMakePack4();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSubject(jo.optString("subject"));
			info.setSale_price(jo.optString("sale_price"));
			info.setZprice(jo.optString("zprice"));
			info.setLeftnum(jo.optString("leftnum"));
			infos.add(info);
		}
	}

	/**
	 * Counts the chosen goods and their prices again; call after any change of a choice.
	 */
	public void refreshState() {
		selectedNum = 0;
		totalOld = 0f;
		totalNew = 0f;
		for (EntityMakePack4 info : infos) {
			if (info.isCheck()) {
				selectedNum++;
				totalOld += info.getSale_price();
				totalNew += info.getZprice();
			}
		}
	}

	/**
	 * Saving and package price of the chosen goods (HTML).
	 */
	public String getPriceTipText() {
		return "已优惠:<font color='#FF5B00'>￥" + format.format(totalOld - totalNew) + "</font> 礼包价:<font color='#FF5B00'>￥"
				+ format.format(totalNew) + "</font>";
	}

	/**
	 * How many goods are still to choose, or too many, or that the package is complete (HTML).
	 */
	public String getTipText() {
		int cha = selNum - selectedNum;
		if (cha > 0)
			return "还需要挑选<font color='#FF5B00'>" + cha + "</font>件，就满足条件！";
		if (cha < 0)
			return "最多挑选<font color='#FF5B00'>" + selNum + "</font>件，请取消<font color='#FF5B00'>" + (-cha) + "</font>件";
		return "已满足条件！";
	}

	/**
	 * True when exactly the package's number of goods is chosen.
	 */
	public boolean canAddToCart() {
		return selNum > 0 && selectedNum == selNum;
	}

	/**
	 * The chosen goods' gids joined by commas, e.g. "12,15,20".
	 */
	public String getAddCartParams() {
		StringBuilder params = new StringBuilder();
		for (EntityMakePack4 info : infos) {
			if (info.isCheck()) {
				if (params.length() > 0)
					params.append(",");
				params.append(info.getGid());
			}
		}
		return params.toString();
	}

	public void onDestory() {
		infos.clear();
	}
}
