/*
 * Builds one order for the order list from JSON: its scalar fields, the goods rows under list, the
 * buttons under button, plus an icon info that the caller passes in rather than parsing. Goods
 * rows go through formatToGoodsInfoByJson and buttons through EntityMyOrderButtom, both into lists
 * created by the two-argument constructor, which must run before FormatByJSON can parse a non-null
 * object. FormatByJSON does not read image entries; they arrive only through setAdvInfos. Button
 * labels and ids are derived on demand from stats_id.
 */
package com.allavio.android.app.entity.myepet.order.orderlist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.allavio.android.app.entity.EntityPackage;
import com.allavio.android.app.entity.cart.icon.EntityCartIcoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 从每个订单中，获取到订单商品列表信息
 */
public class EntityMyOrderInfo extends BasicEntity {
	private String oid = "";
	private String gettime = "";
	private boolean needpay = false;
	private String summoney = "0";
	private String paymoney = "";
	private String payway = "";
	private String realname = "";// 真实姓名

	//订单标签
	private String order_tag;

	private int stats_id = 0;
	
	/**
	 * Default status text, kept until a stats key is parsed.
	 */
	private String stats = "等待付款";// 状态
	
	private String total_goods_count = "0";//总商品数量
	
	private String share_img = "";//分享图片

	private String display_name="";

	private String csscode="";

	private String goods_ids;

	private String is_new;
	/**
	 * 是否能退货
	 */
	private int  rgoods_btn=0;

	private boolean rstata = false;
	/**
	 * Created eagerly, unlike goodsInfos and button, so setAdvInfos and hasAdv work with either
	 * constructor.
	 */
	private List<EntityMyOrderImages> advInfos = new ArrayList<EntityMyOrderImages>();
	/**
	 * Null after the no-argument constructor; FormatByJSON clears it before use, so parsing a
	 * non-null object needs the two-argument constructor.
	 */
	private List<EntityGoodsInfo> goodsInfos;
	private List<EntityMyOrderButtom> button;

	private EntityCartIcoInfo icoInfo;

	public EntityMyOrderInfo(){}

	public EntityMyOrderInfo(JSONObject jsonObject, EntityCartIcoInfo icoInfo) {
		super();
		// The lists exist before FormatByJSON runs, because it clears and refills them.
		goodsInfos = new ArrayList<EntityGoodsInfo>();
		button = new ArrayList<EntityMyOrderButtom>();
		this.icoInfo = icoInfo;
		FormatByJSON(jsonObject);
	}

	/**
	 * Copies the row's fields by key name; buynum is shown with an x prefix, so 2 becomes x2.
	 */
	private EntityGoodsInfo formatToGoodsInfoByJson(JSONObject jsonObject) {
		EntityGoodsInfo entityGoodsInfo = new EntityGoodsInfo();
		entityGoodsInfo.setGid(jsonObject.optString("gid"));
		entityGoodsInfo.setSubject(jsonObject.optString("subject"));
		entityGoodsInfo.setPrice(jsonObject.optString("price"));
		entityGoodsInfo.setPhoto(jsonObject.optString("photo"));
		entityGoodsInfo.setTip(jsonObject.optString("tip"));
		entityGoodsInfo.setBuynum("x"+jsonObject.optString("buynum"));
		entityGoodsInfo.formatTagJson(jsonObject.optJSONArray("goods_tag"));
		String packageInfoStr = jsonObject.optString("send_package");
		// send_package is parsed with fastjson only when it holds more than an empty object or
		// array; a parse failure is printed and the package stays unset.
		if (!TextUtils.isEmpty(packageInfoStr) && !"{}".equals(packageInfoStr) && !"[]".equals(packageInfoStr)) {
			try {
				EntityPackage packageInfo = JSON.parseObject(packageInfoStr, EntityPackage.class);
				entityGoodsInfo.setSend_package(packageInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entityGoodsInfo;
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		// The item type is reset to 0 even for a null object; with null, every other field keeps
		// its current value.
		setItemType(0);
		if (jsonObject != null) {
			//订单标签
			setOrder_tag(jsonObject.optString("order_tag"));

			setOid(jsonObject.optString("oid"));
			setGettime(jsonObject.optString("gettime"));
			setSummoney(jsonObject.optString("summoney"));
			setPaymoney(jsonObject.optString("paymoney"));
			setPayway(jsonObject.optString("payway"));
			setRealname(jsonObject.optString("realname"));
			// Both flags are true only for the integer 1, and a missing key reads as 0, so false.
			setNeedpay(jsonObject.optInt("needpay") == 1);
			setRstata(jsonObject.optInt("rstata") == 1);
			setStats(jsonObject.optString("stats"));
			setStats_id(jsonObject.optInt("stats_id"));
			setDisplay_name(jsonObject.optString("display_name"));
			setCsscode(jsonObject.optString("csscode"));
			
			setRgoods_btn(jsonObject.optInt("rgoods_btn"));
			setGoods_ids(jsonObject.optString("goods_ids"));
			setIs_new(jsonObject.optString("is_new"));
			setTotal_goods_count(jsonObject.optString("total_goods_count"));
			setShare_img(jsonObject.optString("share_img"));
			 // Clearing first keeps a repeated parse from duplicating rows.
			 goodsInfos.clear();
			 JSONArray goods = jsonObject.optJSONArray("list");
			 if(!StringUtils.isEmptyArray(goods)){
			 for (int i = 0; i < goods.length(); i++) {
				 EntityGoodsInfo info = formatToGoodsInfoByJson(goods.optJSONObject(i));
				 goodsInfos.add(info);
			 }
			 }
			// Buttons are replaced the same way, and every element becomes a button, with a
			// non-object element passed in as null.
			button.clear();
			JSONArray buttons= jsonObject.optJSONArray("button");
			if(!StringUtils.isEmptyArray(buttons)){
				for(int i =0;i<buttons.length();i++)
				{
					button.add(new EntityMyOrderButtom(buttons.optJSONObject(i)));
				}
			}


		}
	}

	public List<EntityMyOrderImages> getAdvInfos() {
		return advInfos;
	}

	/**
	 * Returns 0 when there are no image entries.
	 */
	public int getAdvSize() {
		return hasAdv() ? advInfos.size() : 0;
	}

	/**
	 * Label for getBtn1Id: id 1 gives the tracking text, id 2 the buy-again text, and any other id
	 * an empty string.
	 */
	public String getBtn1() {
		String btn1 = "";
		switch (getBtn1Id()) {
		case 1:
			btn1 = "物流跟踪";
			break;
		case 2:
		case -4:
		case -3:
		case -2:
			btn1 = "再次购买";
			break;
		}
		return btn1;
	}

	/**
	 * Maps stats_id 1 or 2 to 1, and -1, 4 or 10 to 2; any other status gives 0, meaning no first
	 * button.
	 */
	public int getBtn1Id() {
		int id = 0;
		switch (stats_id) {
		case 1:
		case 2:
			id = 1;
			break;
		case -1:
		case 4:
		case 10:
			id = 2;
			break;
		}
		return id;
	}

	/**
	 * Label for getBtn2Id: 1 is pay, 2 is confirm receipt, 3 is review, and 0 gives an empty
	 * string.
	 */
	public String getBtn2() {
		String btn2 = "";
		switch (getBtn2Id()) {
		case 1:
			btn2 = "去付款";
			break;
		case 2:
			btn2 = "确认收货";
			break;
		case 3:
			btn2 = "订单评价";
			break;
		}
		return btn2;
	}

	/**
	 * Maps stats_id 0 to 1, 2 to 2 and 10 to 3, else 0; for stats_id 2 both buttons show, the
	 * first with id 1 and the second with id 2.
	 */
	public int getBtn2Id() {
		int id = 0;
		switch (stats_id) {
		case 0:
			id = 1;
			break;
		case 2:
			id = 2;
			break;
		case 10:
			id = 3;
			break;
		}
		return id;
	}

	public List<EntityMyOrderButtom> getButton() {
		return button;
	}

	public String getCsscode() {
		return csscode;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public String getGettime() {
		return gettime;
	}

	public List<EntityGoodsInfo> getGoodsInfos() {
		return goodsInfos;
	}

	public String getGoods_ids() {
		return goods_ids;
	}

	public EntityCartIcoInfo getIcoInfo() {
		return icoInfo;
	}

	public String getIs_new() {

		// A null or empty value is reported as 0.
		return TextUtils.isEmpty(is_new) ? "0" : is_new;
	}

	public String getOid() {
		return oid;
	}

	/**
	 * Prefixes the id with a label and a full-width space.
	 */
	public String getOidStr() {
		return "订单编号　" + oid;
	}


	public String getOrder_tag() {
		return order_tag;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public String getPayway() {
		return payway;
	}

	public String getRealname() {
		return realname;
	}

	public int getRgoods_btn() {
		return rgoods_btn;
	}

	public String getShare_img() {
		return share_img;
	}

	@Override
	public int getSize() {
		// Returns 0 when the goods list is null or empty, so it also works after the no-argument
		// constructor.
		return isHasInfos() ? goodsInfos.size() : 0;
	}

	public String getStats() {
		return stats;
	}

	public int getStats_id() {
		return stats_id;
	}

	public String getSummoney() {
		return summoney;
	}

	/**
	 * Returns summoney unformatted, the same as getSummoney.
	 */
	public String getSunmonyStr() {
		return summoney;
	}

	public String getTimeStr() {
		return "下单时间　" + gettime;
	}

	public String getTotal_goods_count() {
		return total_goods_count;
	}

	public boolean hasAdv() {
		return advInfos != null && advInfos.size() > 0;
	}

	@Override
	public boolean isHasInfos() {
		return goodsInfos != null && !goodsInfos.isEmpty();
	}

	public boolean isNeedpay() {
		return needpay;
	}

	public boolean isRstata() {
		return rstata;
	}

	/**
	 * Replaces the image entries with one per array element; a null or empty array leaves the list
	 * empty.
	 */
	public void setAdvInfos(JSONArray adv) {
		advInfos.clear();
		if (!StringUtils.isEmptyArray(adv)) {
			for (int i = 0; i < adv.length(); i++) {
				JSONObject advData = adv.optJSONObject(i);
				advInfos.add(new EntityMyOrderImages(advData));
			}
		}
	}

	/**
	 * The new list becomes the instance that a later FormatByJSON clears and fills.
	 */
	public void setButton(List<EntityMyOrderButtom> button) {
		this.button = button;
	}

	public void setCsscode(String csscode) {
		this.csscode = csscode;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public void setGoods_ids(String goods_ids) {
		this.goods_ids = goods_ids;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setNeedpay(boolean needpay) {
		this.needpay = needpay;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}


	public void setOrder_tag(String order_tag) {
		this.order_tag = order_tag;
	}

	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}

	public void setPayway(String payway) {
		this.payway = payway;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setRgoods_btn(int rgoods_btn) {
		this.rgoods_btn = rgoods_btn;
	}

	public void setRstata(boolean rstata) {
		this.rstata = rstata;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public void setStats_id(int stats_id) {
		this.stats_id = stats_id;
	}

	public void setSummoney(String summoney) {
		this.summoney = summoney;
	}

	public void setTotal_goods_count(String total_goods_count) {
		this.total_goods_count = total_goods_count;
	}

}
