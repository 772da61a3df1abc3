/*
 * Holds the reservation form returned by the server: a form hash, the goods summary, the maximum
 * quantity, an HTML tip string and a list of vip options. Each FormatByJSON call rebuilds the tip
 * string and the vip list. The goods info object is kept across calls and overwritten field by
 * field.
 */
package com.allavio.android.app.goods.bottomBar.distine;

import com.allavio.android.app.entity.goods.detial.EntityDistineVip;
import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

 /**
 * 预定信息
 *
 */
public class EntityDistineInfo extends BasicEntity {

	/**
	 * 表单的code
	 */
	private String formhash = "";

	private final EntityGoodsInfo goodsInfo = new EntityGoodsInfo();


	private String tipString = "";

	private int max_num = 1;

	private List<EntityDistineVip> vipList = new ArrayList<EntityDistineVip>();




	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// A null object leaves all previous values in place.
		if (null == json) {
			return;
		}

		setFormhash(json.optString("formhash"));
		//直接赋值的
		goodsInfo.setSubject(json.optString("subject"));
		goodsInfo.setPhoto(json.optString("photo"));
		goodsInfo.setPrice(json.optString("sale_price"));
		//其他的数据处理
		goodsInfo.formatGoodsInfo(json,"gid", "subject", "photo", "sale_price");

		// A missing max_num keeps the current value, which starts at 1.
		max_num = json.optInt("max_num", max_num);

		tipString = "";
		final String tipStr = json.optString("tips");
		if (!TextUtils.isEmpty(tipStr)) {
			// The pipe must be escaped because split takes a regex. For example, "a|b" becomes "•
			// a<br>• b<br>", and split drops trailing empty pieces.
			String[] tips = tipStr.split("\\|");
			if (null != tips && tips.length > 0) {

				for (int i = 0; i < tips.length; i++) {
					String tmpStr = tips[i];
					tipString += "• " + tmpStr + "<br>";
				}
			}
		}

		// Cleared first so that repeated parsing does not append duplicates; without a tiplist key
		// the list stays empty.
		vipList.clear();
		if(json.has("tiplist")){
			final JSONArray vipArray = json.optJSONArray("tiplist");
			for (int i = 0; i < vipArray.length(); i++) {
				vipList.add(new EntityDistineVip().FormatByJSONre(vipArray.optJSONObject(i)));
			}
		}

	}

	/**
	 * 获取 formhash
	 *
	 * @return formhash
	 */
	public String getFormhash() {
		return formhash;
	}

	/**
	 * 获取 商品信息
	 *
	 * @return goodsInfo
	 */
	public EntityGoodsInfo getGoodsInfo() {
		return goodsInfo;
	}

	/**
	 * 获取 max_num
	 *
	 * @return max_num
	 */
	public int getMax_num() {
		return max_num;
	}

	/**
	 * 获取 提示内容
	 *
	 * @return tipString
	 */
	public String getTipString() {
		return tipString;
	}

	/**
	 * 获取 预定VIP等级 数据列表
	 *
	 * @return vipList
	 */
	public List<EntityDistineVip> getVipList() {
		return vipList;
	}

	@Override
	public boolean isEmpty() {
		// The entity counts as empty when no form hash was parsed.
		return TextUtils.isEmpty(formhash);
	}

	/**
	 * 设置 formhash
	 *
	 * @param formhash
	 */
	public void setFormhash(String formhash) {
		this.formhash = formhash;
	}

	/**
	 * 设置 max_num
	 *
	 * @param max_num
	 */
	public void setMax_num(int max_num) {
		this.max_num = max_num;
	}

	/**
	 * 设置 提示内容
	 *
	 * @param tip_tail
	 */
	public void setTipString(String tip_tail) {
		this.tipString = tip_tail;
	}

	/**
	 * 设置 预定VIP等级 数据列表
	 *
	 * @param vipList
	 */
	public void setVipList(List<EntityDistineVip> vipList) {
		this.vipList = vipList;
	}

	@Override
	public String toString() {
		return "formhash:" + formhash + ",Goods:" + goodsInfo.toString();
	}
}
