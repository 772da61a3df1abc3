package com.allavio.android.app.manager.sale.sales;

import com.allavio.android.app.entity.sales.jtms.EntitySaleJtms;
import com.allavio.android.app.entity.sales.jtms.EntitySalesjtmsGoods;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtils;

/**
 * 集体满省 挑选商品: the goods of the activity, its rule ("attr": fee_beg the lowest total taking
 * part, discount below 0 for the goods' own zprice, else lim_fee off the total), and the totals of
 * the chosen goods.
 */
public class ManagerSalesJtms {

	private final List<EntitySalesjtmsGoods> infos = new ArrayList<EntitySalesjtmsGoods>();

	private final EntitySaleJtms rule = new EntitySaleJtms();

	/** 已选商品总价(原价) */
	private float totalOld = 0f;
	/** 优惠金额 */
	private float totalLess = 0f;
	/** 优惠后应付金额 */
	private float totalNew = 0f;

	private final DecimalFormat format = new DecimalFormat("##0.00");

	public List<EntitySalesjtmsGoods> getInfos() {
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
			EntitySalesjtmsGoods info = new EntitySalesjtmsGoods();
			info.setGid(jo.optString("gid"));
			info.setPhoto(jo.optString("photo"));
			info.setSale_price(jo.optString("sale_price"));
			info.setSubject(jo.optString("subject"));
			info.setZprice(jo.optString("zprice"));
			infos.add(info);
		}
	}

	/**
	 * The rule of the activity ("attr").
	 */
	public void setInfo(JSONObject attr) {
		if (attr == null)
			return;
		rule.setAtid(attr.optString("atid"));
		rule.setDiscount(attr.optString("discount"));
		rule.setFee_beg(attr.optString("fee_beg"));
		rule.setLim_fee(attr.optString("lim_fee"));
	}

	/**
	 * Chooses or drops the goods at the position.
	 */
	public void selectItem(int position) {
		infos.get(position).setAutoCheck();
	}

	/**
	 * Works the totals out again from the chosen goods and their counts.
	 */
	public void calculate() {
		totalOld = 0f;
		float zTotal = 0f;
		for (EntitySalesjtmsGoods goods : infos) {
			if (goods.isCheck()) {
				totalOld += goods.getPrice();
				zTotal += goods.getBuynum() * parse(goods.getZprice());
			}
		}
		if (totalOld > 0f && totalOld >= rule.getFee_beg()) {
			if (rule.getDiscount() < 0f) {
				// 按商品折扣价计算
				totalNew = zTotal;
				totalLess = totalOld - totalNew;
			} else {
				// 满减
				totalLess = rule.getLim_fee();
				totalNew = totalOld - totalLess;
			}
		} else {
			totalLess = 0f;
			totalNew = totalOld;
		}
	}

	/**
	 * Tip with the chosen total, the saving and the amount to pay (HTML).
	 */
	public String getTip() {
		return "已选商品总价:<font color='#FF5B00'>￥" + format.format(totalOld) + "</font> 已优惠:<font color='#FF5B00'>￥"
				+ format.format(totalLess) + "</font> 应付:<font color='#FF5B00'>￥" + format.format(totalNew) + "</font>";
	}

	/**
	 * Empty once the chosen total reaches the activity's lowest total, else what is missing (HTML).
	 */
	public String getCompleteTip() {
		if (totalOld >= rule.getFee_beg() && totalOld > 0f)
			return "";
		return "(总价未满<font color='#FF5B00'>" + format.format(rule.getFee_beg()) + "</font>)";
	}

	/**
	 * True when goods are chosen and the rule gives a saving.
	 */
	public boolean isComplete() {
		return totalOld > 0f && totalLess > 0f;
	}

	/**
	 * The chosen goods as the cart takes them: "gid|num" joined by commas, e.g. "157813|1,153668|2".
	 */
	public String getSelectedGids() {
		StringBuilder params = new StringBuilder();
		for (EntitySalesjtmsGoods goods : infos) {
			if (goods.isCheck()) {
				if (params.length() > 0)
					params.append(",");
				params.append(goods.getGids());
			}
		}
		return params.toString();
	}

	private static float parse(String price) {
		try {
			return Float.parseFloat(price);
		} catch (Exception e) {
			return 0f;
		}
	}

	public void onDestory() {
		infos.clear();
	}
}
