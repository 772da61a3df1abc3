/*
 * Models one order to pay, parsed from JSON by FormatByJSON: its id string, amounts, labels,
 * refund texts, an optional subheader list, an optional list of sub-pay options and a list of pay
 * types. The sub-pay options carry the selection state: after parsing only the first is checked,
 * chooseSubPay checks only the given index, and the getters for the chosen option, its detail, its
 * discounted price and its service period each return data from the first checked entry. sub_times
 * is a separate copy of the chosen period that callers keep in step through setSub_times.
 */
package com.allavio.android.app.library.pay.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.order.widget.DetailDalogView;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付订单信息列表
 */
public class EntityPayOrderInfo extends BasicEntity {
	/**
	 * May hold several ids joined by commas; isMoreOrder and getTempOids split on ','.
	 */
	private String oidIds="";// 订单号或者是ID
	private String needPay = "0";// 实际需要支付的金额
	private String title = "普通订单付款";// 注释如，实付款等信息
	private String subtitle = "订单号";// 如订单号，商户名称
	private String pay_param = "";// 原样返回
    private String first_money = "";//价格描述
    private String first_money_msg = "订单号";
    private String sub_money = "订单号";
	private String sub_money_msg = "订单号";
    private String anytime_cancle = "随时退订";
    private String anytime_cancle_tip = "用户完成订购付款后";

    private String sub_times = "0";//服务期
    /**
     * Stays null until FormatByJSON finds a non-empty list; the loops below test hasSubPayInfos
     * before reading it.
     */
    private List<EntityPayOrderSubPayInfo> sub_pay_info = null;//选择服务参数列表
    private boolean lastOne = false;
    private List<String> subheader;

	/**
	 * Final and cleared at the start of each pay-type parse, so a second FormatByJSON call
	 * replaces the pay types instead of appending to them.
	 */
	private final List<EntityPayforTypeInfo> infos = new ArrayList<>();

	public EntityPayOrderInfo(JSONObject info) {
		super();
		FormatByJSON(info);
	}

	/**
	 * Checks the option at index and unchecks all others; an out-of-range index such as -1 leaves
	 * none checked, and without options nothing happens.
	 */
	public void chooseSubPay(int index) {
		for (int i = 0; hasSubPayInfos() && i < sub_pay_info.size(); i++) {
			sub_pay_info.get(i).setCheck(i == index);
		}
	}

	public String getAnytime_cancle() {
		return anytime_cancle;
	}

	public String getAnytime_cancle_tip() {
		return anytime_cancle_tip;
	}

	/**
	 * Returns the first checked option, or a new option built from null JSON when none is checked,
	 * so callers never receive null here.
	 */
	public EntityPayOrderSubPayInfo getChooseSubPay() {
		for (int i = 0; hasSubPayInfos() && i < sub_pay_info.size(); i++) {
			if (sub_pay_info.get(i).isCheck()) {
				return sub_pay_info.get(i);
			}
		}
		return new EntityPayOrderSubPayInfo(null);
	}

	/**
	 * Unlike getChooseSubPay, this returns null when there are no options or none is checked.
	 */
	public List<DetailDalogView.SubscribeDetailDialogBean> getChooseSubPayDetail() {
		for (int i = 0; hasSubPayInfos() && i < sub_pay_info.size(); i++) {
			if (sub_pay_info.get(i).isCheck()) {
				return sub_pay_info.get(i).getDetailDialogBeans();
			}
		}
		return null;
	}

	/**
	 * Returns "" when nothing is checked; AdapterPayOrder hides the discounted price in that case.
	 */
	public String getCouponAfterMoney() {
		for (int i = 0; hasSubPayInfos() && i < sub_pay_info.size(); i++) {
			if (sub_pay_info.get(i).isCheck()) {
				return sub_pay_info.get(i).getCoupon_after_money();
			}
		}
		return "";
	}

	/**
	 * 根据类型获取对应的信息
	 */
	public EntityPayforTypeInfo getFatherInfo(String type) {
		for (EntityPayforTypeInfo info : infos) {
			if (type.equals(info.getType())) {
				return info;
			}
		}
		return null;
	}

	public String getFirst_money() {
		return first_money;
	}


	public String getFirst_money_msg() {
		return first_money_msg;
	}

	/**
	 * @return the infos
	 */
	public List<EntityPayforTypeInfo> getInfos() {
		return infos;
	}

	/**
	 * @return the needPay
	 */
	public String getNeedPay() {
		return needPay;
	}

	/**
	 * @return the oidIds
	 */
	public String getOidIds() {
		return oidIds;
	}


    public String getPay_param() {
        return pay_param;
    }

	/*
	 * 获取当前选择服务期
	 */
	public String getSubTimes() {
		for (int i = 0; hasSubPayInfos() && i < sub_pay_info.size(); i++) {
			if (sub_pay_info.get(i).isCheck()) {
				return sub_pay_info.get(i).getSub_times();
			}
		}
		return "";
	}

	public String getSub_money() {
		return sub_money;
	}

	public String getSub_money_msg() {
		return sub_money_msg;
	}

	public List<EntityPayOrderSubPayInfo> getSub_pay_info() {
		return sub_pay_info;
	}

	public String getSub_times() {
		return sub_times;
	}

	public List<String> getSubheader() {
		return subheader;
	}


	/**
	 * Joins subheader entries with four tab characters, e.g. ["A","B"] gives "A\t\t\t\tB"; a null
	 * or empty list gives "".
	 */
	public String getSubheaderForString() {

		StringBuilder builder = new StringBuilder();
		if (null != subheader && subheader.size() > 0) {
			builder.append(subheader.get(0));
			for (int i = 1; i < subheader.size(); i++) {
				builder.append("\t\t\t\t" + subheader.get(i));
			}
		}

		return builder.toString();

	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}


	/**
	 * Builds label/key pairs whose label and key are both the id, but only when oidIds splits into
	 * two or more parts. Example: "11,12" gives two entries, while "11" gives an empty list.
	 */
	public List<EntityLabelKeyInfo> getTempOids() {
		List<EntityLabelKeyInfo> res =  new ArrayList<>();
		if(!TextUtils.isEmpty(oidIds) ){
			String[] datas = StringUtils.splitChars(oidIds, ',');
			if(null != datas && datas.length >= 2){
				for(String id :datas){
					res.add(new EntityLabelKeyInfo(id,id));
				}
			}
		}

		return res;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}


	public boolean hasSubPayInfos() {
		return null != sub_pay_info && !sub_pay_info.isEmpty();

	}

	/**
	 * Refers to the pay types, not the sub-pay options; infos is final and never null, so this is
	 * only a non-empty check.
	 */
	@Override
	public boolean isHasInfos() {
		return null != infos && !infos.isEmpty();
	}

	public boolean isLastOne() {
		return lastOne;
	}


	/**
	 * True when oidIds contains a comma, e.g. "11,12"; a single id such as "11" gives false.
	 */
	public boolean isMoreOrder() {
		return oidIds.indexOf(',') >= 0;
	}

	public void setAnytime_cancle(String anytime_cancle) {
		this.anytime_cancle = anytime_cancle;
	}

	public void setAnytime_cancle_tip(String anytime_cancle_tip) {
		this.anytime_cancle_tip = anytime_cancle_tip;
	}

	public void setFirst_money(String first_money) {
		this.first_money = first_money;
	}

	public void setFirst_money_msg(String first_money_msg) {
		this.first_money_msg = first_money_msg;
	}

	/**
	 * @param lastOne
	 *            the lastOne to set
	 */
	public void setLastOne(boolean lastOne) {
		this.lastOne = lastOne;
	}

	/**
	 * @param needPay
	 *            the needPay to set
	 */
	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}

	/**
	 * @param oidIds
	 *            the oidIds to set
	 */
	public void setOidIds(String oidIds) {
		this.oidIds = oidIds;
	}

	public void setPay_param(String pay_param) {
		this.pay_param = pay_param;
	}

	public void setSub_money(String sub_money) {
		this.sub_money = sub_money;
	}



	public void setSub_money_msg(String sub_money_msg) {
		this.sub_money_msg = sub_money_msg;
	}

	public void setSub_pay_info(List<EntityPayOrderSubPayInfo> sub_pay_info) {
		this.sub_pay_info = sub_pay_info;
	}

	public void setSub_times(String sub_times) {
		this.sub_times = sub_times;
	}

	public void setSubheader(List<String> subheader) {
		this.subheader = subheader;
	}

	/**
	 * @param subtitle
	 *            the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 数据转实体类
	 */
	@Override
	public void FormatByJSON(JSONObject itemObject) {
		super.FormatByJSON(itemObject);
		// A null object leaves every field unchanged. Otherwise the item type is set to 0 for
		// AdapterPayOrder, and each optString call below stores "" for an absent key, replacing
		// the field's default label.
		if (null != itemObject) {
			// 设置类别
            setItemType(0);
            setOidIds(itemObject.optString("oidIds"));
            setNeedPay(itemObject.optString("needPay"));
            setTitle(itemObject.optString("title"));
            setPay_param(itemObject.optString("pay_param"));
            setSubtitle(itemObject.optString("subtitle"));
			setFirst_money(itemObject.optString("first_money"));
			setFirst_money_msg(itemObject.optString("first_money_msg"));
			setSub_money(itemObject.optString("sub_money"));
			setSub_money_msg(itemObject.optString("sub_money_msg"));
			setAnytime_cancle(itemObject.optString("anytime_cancle"));
			setAnytime_cancle_tip(itemObject.optString("anytime_cancle_tip"));
			//设置当前订单的子订单的头文件信息

			JSONArray array = itemObject.optJSONArray("subheader");
			// subheader is replaced only when the array is non-empty; otherwise the previous list,
			// or null, stays in place.
			if(array != null && array.length() > 0){
				subheader = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					subheader.add(array.optString(i));
				}
			}

			//设置子支付服务信息选项
			if(itemObject.has("sub_pay_info") && null != itemObject.optJSONObject("sub_pay_info") && null != itemObject.optJSONObject("sub_pay_info").optJSONArray("list") && itemObject.optJSONObject("sub_pay_info").optJSONArray("list").length() > 0){
				// Each option is built from its JSON object, only the first is checked, and its
				// period is copied into sub_times; e.g. periods "3", "6", "12" leave sub_times at
				// "3". Without a non-empty list the previous sub_pay_info is kept.
				sub_pay_info = new ArrayList<>();
				JSONArray array1 = itemObject.optJSONObject("sub_pay_info").optJSONArray("list");
				for (int i = 0; i < array1.length(); i++) {
					EntityPayOrderSubPayInfo info = new EntityPayOrderSubPayInfo(array1.optJSONObject(i));
					info.setCheck(i == 0);
					if(info.isCheck()){
						setSub_times(info.getSub_times());
					}
					sub_pay_info.add(info);
				}
			}

			// 设置支付类别信息
			infos.clear();
			JSONArray data = itemObject.optJSONArray("paytype");
			if (!StringUtils.isEmptyArray(data)) {
				EntityPayforTypeInfo typeInfo;
				for (int i = 0; i < data.length(); i++) {

					// Every pay type starts unchecked, and hasLine is true for every entry except
					// the last.
					typeInfo = new EntityPayforTypeInfo(data.optJSONObject(i));
					// 是否显示最后一条线
					typeInfo.setHasLine(i != data.length() - 1);
					// 是否默认选中
					typeInfo.setCheck(false);
					infos.add(typeInfo);
				}
			}

		}
	}
}
