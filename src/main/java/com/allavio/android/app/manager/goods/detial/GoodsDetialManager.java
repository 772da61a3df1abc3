/*
 * Holds the parsed state of one goods detail page and builds it from server JSON. There are two
 * parsing paths. setInfo(JSONObject) fills detailInfo and the photo, format, withbuy and samebuy
 * lists from flat arrays. setInfoTemplate turns each typed entry of "datas" into row entities in
 * dataInfos, and along the way updates detailInfo, photos, formatsInfos, moreAdd and price_Right.
 * Later setters patch matching rows in place. Others insert extra rows at fixed indexes, so they
 * depend on dataInfos having been filled first.
 */
package com.allavio.android.app.manager.goods.detial;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.utils.StringUtil;
import com.allavio.android.app.entity.EntitiyCellDriver;
import com.allavio.android.app.entity.goods.detial.EntityActivityTips;
import com.allavio.android.app.entity.goods.detial.EntityGoodsCartBar;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetailInfo;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDetialSame;
import com.allavio.android.app.entity.goods.detial.EntityGoodsDpInfo;
import com.allavio.android.app.entity.goods.detial.formats.EntityFormatsInfo;
import com.allavio.android.app.entity.goods.detial.send.EntityGoodsDetialSendGoods;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailAppraisal;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailBrand;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailButtoms;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailCxmsg;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperience;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperienceDivision;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailFormats;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailIndemnity;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailIndemnityItem;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInfos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailInternationalBrand;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailMessage;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailOG;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPhotos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPlace;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailPriceInfos;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailSend;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailSuperValue;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailWtids;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailfree;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides isHasInfos, getSize, getInfos, setInfo and onDestory from BasicManager. Here "infos"
 * means photos for the first two and samebuy items for getInfos.
 */
public class GoodsDetialManager extends BasicManager {
	/**精选机动*/
	private String price_Right;
	/**商品购物车条，二次封装*/
	private EntityGoodsCartBar goodsCartBar = null;

	/**活动信息*/
	private EntityActivityTips goodsActivityTips = null;
	/**
	 * 商品详座详细内容表
	 */
	private EntityGoodsDetailInfo detailInfo = new EntityGoodsDetailInfo();

	/**
	 * Only changed through setEpetHK; neither parsing path sets it.
	 */
	private boolean isEpetHK = false;// 是否是epet香港
	/**
	 * 方向里面是否有添加国内仓
	 */
	private String moreAdd = "";
	/**
	 * 商品大图的路径
	 */
	private ArrayList<String> photos = new ArrayList<String>();

	/**
	 * 规格列表
	 */
	private List<EntityFormatsInfo> formatsInfos = new ArrayList<EntityFormatsInfo>();
	/**
	 * 晒单列表（大家普遍在买）
	 */
	private final List<EntityGoodsDpInfo> dpInfos = new ArrayList<EntityGoodsDpInfo>();
	/**
	 * 相关商品（大家还在看）
	 */
	private final List<EntityGoodsDetialSame> samebuys = new ArrayList<EntityGoodsDetialSame>();

	/**
	 * Ordered page rows rebuilt by setInfoTemplate. Positions matter because setSuperBrandDay
	 * inserts at index 1, and setPriceInfo and setItemInfo insert at index 2.
	 */
	private final List<BasicEntity> dataInfos = new ArrayList<BasicEntity>();
	public GoodsDetialManager() {
		super();
	}
	
	/**
	 * Before returning, copies the first photo into detailInfo as its goods icon. With no photos
	 * the icon keeps whatever value it had.
	 */
	public EntityGoodsDetailInfo getInfo() {
		if (detailInfo != null && photos != null && photos.size() > 0) {
			detailInfo.setGoods_icon(photos.get(0));
		}
		return detailInfo;
	}

	public void setDetailInfo(EntityGoodsDetailInfo detailInfo) {
		this.detailInfo = detailInfo;
	}

	/**
	 * Falls back to an empty string once onDestory has set detailInfo to null.
	 */
	public String getGid(){
		return detailInfo!=null?detailInfo.getGid():"";
	}

	/**
	 * Only a stock count of 1 or more counts as in stock; zero and negative counts do not.
	 */
	public boolean isHasStock() {
		return detailInfo.getStock() > 0;
	}

	/**
	 * Parses detailInfo's cxmsg string as a JSON array and reports whether any element has target
	 * "multi_offer". A string that does not parse as an array yields false.
	 */
	public boolean isMoreSale() {
		try {
			JSONArray array = new JSONArray(detailInfo.getCxmsg());
			for (int i = 0; i < array.length(); i++) {
				if ("multi_offer".equals(array.optJSONObject(i).optString(
						"target"))) {
					return true;
				}
			}
		} catch (JSONException e) {
			return false;
		}
		return false;
	}

	/**
	 * 设置商品Id
	 * 
	 * @param gid
	 */
	public void setGid(String gid) {
		detailInfo.setGid(gid);
	}

	/**
	 * moreAdd becomes "native" only inside a type 18 block of setInfoTemplate, so this stays false
	 * until such a block has a "native" item.
	 */
	public boolean haveMoreAdd() {
		return "native".equals(moreAdd);
	}

	public boolean isEpetHK() {
		return isEpetHK;
	}

	public void setEpetHK(boolean isEpetHK) {
		this.isEpetHK = isEpetHK;
	}

	public boolean isHasSendGoods() {
		return detailInfo.getSendGoods().isHasInfos();
	}
	public EntityGoodsDetialSendGoods getSendGoods(){
		return detailInfo.getSendGoods();
	}

	/**
	 * True when at least one photo is present, regardless of whether the rest of the detail has
	 * loaded.
	 */
	@Override
	public boolean isHasInfos() {
		return photos != null && !photos.isEmpty();
	}

	@Override
	public int getSize() {
		return isHasInfos() ? photos.size() : 0;
	}

	public ArrayList<String> getPhotos() {
		return photos;
	}

	/**
	 * Returns the first photo, or an empty string when there are none.
	 */
	public String getPhoto() {
		if (isHasInfos()) {
			return photos.get(0);
		} else {
			return "";
		}
	}

	public boolean isHasFormats() {
		return formatsInfos != null && !formatsInfos.isEmpty();
	}

	public List<EntityFormatsInfo> getFormatsInfos() {
		return formatsInfos;
	}

	/**
	 * Looks for the format named "重量" and returns text only when that format's first option is
	 * checked. A checked option at any later index is ignored. For example, a checked first option
	 * named 5kg yields the label followed by 5kg passed through FormatToHtml with colour #F03E3E.
	 */
	public String getWeightString() {
		for (int i = 0; isHasFormats() && i < formatsInfos.size(); i++) {
			EntityFormatsInfo info = formatsInfos.get(i);
			if ("重量".equals(info.getName())) {
				if (info.getOption().size() > 0
						&& info.getOption().get(0).isCheck()) {
					return "已选重量："
							+ FormatToHtml(info.getOption().get(0).getName(),
									"#F03E3E");
				}
			}
		}
		return "";
	}

	public int getDpNum() {
		if (isHasDP()) {
			return dpInfos.size();
		}
		return 0;
	}

	public boolean isHasDP() {
		return dpInfos != null && !dpInfos.isEmpty();
	}

	public boolean isHasOthers() {
		return samebuys != null && !samebuys.isEmpty();
	}

	@Override
	public List<EntityGoodsDetialSame> getInfos() {
		return samebuys;
	}

	/**
	 * Joins the wtid of each withbuy entry with commas and no trailing separator. For example,
	 * wtids 11, 12 and 13 give "11,12,13"; with no entries the result is an empty string.
	 */
	public String getWids() {
		if (isHasDP()) {
			String wids = "";
			for (int i = 0; i < dpInfos.size(); i++) {
				if (i == 0) {
					wids += dpInfos.get(i).getWtid();
				} else {
					wids += "," + dpInfos.get(i).getWtid();
				}
			}
			return wids;
		}
		return "";
	}

	/**
	 * Flat parsing path. Each list is cleared before it is refilled, so every call replaces the
	 * previous contents rather than appending. A null info leaves this class's data untouched
	 * after the base call.
	 */
	@Override
	public void setInfo(JSONObject info) {
		super.setInfo(info);
		if (info != null) {
			// detailInfo is filled first because each format entity below is built with its gid.
			detailInfo.FormatByJSON(info);
			JXPhotos(info.optJSONArray("photos"));
			JSONArray JXformats = info.optJSONArray("formats");
			formatsInfos.clear();
			if (!StringUtil.isEmptyJSONArray(JXformats)) {
				for (int i = 0; i < JXformats.length(); i++) {
					formatsInfos.add(new EntityFormatsInfo(
							detailInfo.getGid(),	JXformats.optJSONObject(i)));
				}
			}
			JSONArray JXwithbuy = info.optJSONArray("withbuy");
			dpInfos.clear();
			if (!StringUtil.isEmptyJSONArray(JXwithbuy)) {
				for (int i = 0; i < JXwithbuy.length(); i++) {
					dpInfos.add(new EntityGoodsDpInfo(JXwithbuy.optJSONObject(i)));
				}
			}
			JSONArray JXsamebuy = info.optJSONArray("samebuy");
			samebuys.clear();
			if (!StringUtil.isEmptyJSONArray(JXsamebuy)) {
				for (int i = 0; i < JXsamebuy.length(); i++) {
					samebuys.add(new EntityGoodsDetialSame(JXsamebuy.optJSONObject(i)));
				}
			}
		}

	}

	/**
	 * Replaces the contents of the photo list. The parameter shadows the field, hence the explicit
	 * this.photos.
	 */
	private void JXPhotos(JSONArray photos) {
		this.photos.clear();
		if (!StringUtil.isEmptyJSONArray(photos)) {
			for (int i = 0; i < photos.length(); i++) {
				this.photos.add(photos.optString(i));
			}
		}
	}

	/**
	 * After this call, getGid and getInfo still handle the null detailInfo; the other methods that
	 * read detailInfo expect it to be set.
	 */
	@Override
	public void onDestory() {
		detailInfo = null;
		if (photos != null)
			photos.clear();
		if (dpInfos != null)
			dpInfos.clear();
		if (samebuys != null)
			samebuys.clear();
	}

	public EntityGoodsCartBar getGoodsCartBar() {
		return goodsCartBar;
	}

	/**
	 * Builds a new cart bar on each call from the cart_bar_type object plus the top-level emoney
	 * string.
	 */
	public void setCartBarInfo(JSONObject jsonObject) {
		JSONObject info = jsonObject.optJSONObject("cart_bar_type");
		goodsCartBar = new EntityGoodsCartBar();
		goodsCartBar.FormatByJSON(info);
		goodsCartBar.setEmoney(jsonObject.optString("emoney"));
	}

	public List<BasicEntity> getDataInfos() {
		return dataInfos;
	}

	/**
	 * Template parsing path. It walks "datas" in order, and each entry's type picks which row
	 * entity or entities it becomes; unknown types are skipped. dataInfos is cleared first, so
	 * when "datas" is absent the method returns with an empty row list.
	 */
	public void setInfoTemplate(JSONObject info) {
		super.setInfo(info);
		if (info != null) {
			// epetPageTag is not declared in this class; it is assigned as an inherited field.
			epetPageTag = info.optJSONObject("epetPageTag");
			dataInfos.clear();
			JSONArray infos = info.optJSONArray("datas");
			if (infos == null) {
				return;
			}
			for (int i = 0; i < infos.length(); i++) {
				JSONObject each = infos.optJSONObject(i);
				int type = each.optInt("type");
				BasicEntity entity = null;
				switch (type) {
				// Three types map to the same entity class.
				case 13:
				case 14:
				case 15:
					entity = new EntityGoodsDetailOG();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 16:
					EntityGoodsDetailSend tmpSend = new EntityGoodsDetailSend();
					tmpSend.FormatByJSON(each);
					// Besides adding the row, stores the first send item in detailInfo so that
					// isHasSendGoods and getSendGoods reflect it. This requires the item list to
					// be non-empty.
					detailInfo.setSendGoods(tmpSend.getItemList().get(0));
					dataInfos.add(tmpSend);
					break;
				// Types 101 and 102 are bound with fastjson rather than FormatByJSON, so the item
				// type is set explicitly after parsing.
				case 101://经验分成
					EntityGoodsDetailExperienceDivision subInfo = JSON.parseObject(
							each.toString(), EntityGoodsDetailExperienceDivision.class);
					subInfo.setItemType(each.optInt("type"));
					dataInfos.add(subInfo);
					break;
				case 102://超级人气值
					EntityGoodsDetailSuperValue subInfo1 = JSON.parseObject(
							each.toString(), EntityGoodsDetailSuperValue.class);
					subInfo1.setItemType(each.optInt("type"));
					dataInfos.add(subInfo1);
					break;
				case 99:
					// Type 99 reads no fields from the entry; it always becomes a divider row
					// built with fixed arguments.
					entity = new EntitiyCellDriver(0, 10);
					entity.setItemType(99);
					dataInfos.add(entity);
					break;
				case 21:
					// The same entry both refreshes detailInfo and becomes the info row. Its
					// price_right is kept so setPriceInfo can later add the price row.
					detailInfo.FormatByJSON(each);
					EntityGoodsDetailInfos ent = new EntityGoodsDetailInfos();
					ent.FormatByJSON(each);
					price_Right=ent.getPrice_right();
					dataInfos.add(ent);
					break;
				case 17:
					entity = new EntityGoodsDetailBrand();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 23:
					entity = new EntityGoodsDetailInternationalBrand();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 22:
					entity = new EntityGoodsDetailButtoms();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 20:// 图片
					EntityGoodsDetailPhotos entPhotos = new EntityGoodsDetailPhotos();
					entPhotos.FormatByJSON(each);
					// Points the field at the row's list instead of refilling the old one. If that
					// list is null, isHasInfos and getSize treat it as no photos.
					this.photos = entPhotos.getPhotosesSring();
					dataInfos.add(entPhotos);
					break;
				case 19:

					// Expands one block into one row per list item, each stamped with the block's
					// index, type, type_name and left_text. A block without a non-empty list adds
					// nothing.
					int indexe = each.optInt("index");
					int itemTypee = each.optInt("type");
					String typeNamse = each.optString("type_name");
					String leftTexte = each.optString("left_text");

					if (each.has("list")
							&& each.optJSONArray("list").length() > 0) {
						JSONArray lists = each.optJSONArray("list");
						for (int ii = 0; ii < lists.length(); ii++) {
							JSONObject eacheee = lists.optJSONObject(ii);

							EntityGoodsDetailExperience entExperience = new EntityGoodsDetailExperience();
							entExperience.FormatByJSON(eacheee);
							entExperience.setIndex(indexe);
							entExperience.setItemType(itemTypee);
							entExperience.setType_name(typeNamse);
							entExperience.setLeft_text(leftTexte);
							dataInfos.add(entExperience);
						}
					}
					break;
				case 18:

					int index = each.optInt("index");
					int itemType = each.optInt("type");
					String typeNam = each.optString("type_name");
					String leftText = each.optString("left_text");
					// Works like type 19 with promotion rows, except that only the first item
					// shows left_text and later items get a fixed placeholder string. moreAdd is
					// reset per block, so with several type 18 blocks the last one decides.
					moreAdd = "";
					if (each.has("list")
							&& each.optJSONArray("list").length() > 0) {
						JSONArray list = each.optJSONArray("list");
						for (int e = 0; e < list.length(); e++) {
							JSONObject eachee = list.optJSONObject(e);

							EntityGoodsDetailCxmsg entCxmsg = new EntityGoodsDetailCxmsg();
							entCxmsg.FormatByJSON(eachee);
							entCxmsg.setIndex(index);
							entCxmsg.setItemType(itemType);
							entCxmsg.setType_name(typeNam);
							entCxmsg.setLeft_text(e == 0 ? leftText : "空格");
							dataInfos.add(entCxmsg);
							if ("native".equals(entCxmsg.getType())) {
								moreAdd = (entCxmsg.getType());
							}
						}
					}
					break;
				case 5:
					EntityGoodsDetailFormats entFormats = new EntityGoodsDetailFormats();
					entFormats.FormatByJSON(each);
					// When the new item list is null, the field stays as the just-cleared list, so
					// isHasFormats reports false.
					formatsInfos.clear();
					if (entFormats.getItemList() != null) {
						formatsInfos = entFormats.getItemList();
					}
					dataInfos.add(entFormats);
					break;
				case 3:
					// Same per-item expansion as type 18, without left_text or moreAdd.
					int index1 = each.optInt("index");
					int itemType1 = each.optInt("type");
					String typeNam1 = each.optString("type_name");
					if (each.has("list")
							&& each.optJSONArray("list").length() > 0) {
						JSONArray list = each.optJSONArray("list");
						for (int w = 0; w < list.length(); w++) {
							JSONObject wach = list.optJSONObject(w);
							EntityGoodsDetailCxmsg entemsgs = new EntityGoodsDetailCxmsg();
							entemsgs.FormatByJSON(wach);
							entemsgs.setIndex(index1);
							entemsgs.setItemType(itemType1);
							entemsgs.setType_name(typeNam1);
							dataInfos.add(entemsgs);
						}
					}
					break;
				case 12:
					if (each.has("list")
							&& each.optJSONArray("list").length() > 0) {
						JSONArray list = each.optJSONArray("list");

						// 每三项保障合为一组
						for (int w = 0; w < list.length();) {
							EntityGoodsDetailIndemnity indenm = new EntityGoodsDetailIndemnity();
							indenm.FormatByJSON(each);
							int er = 0;
							while (er < 3 && w < list.length()) {
								JSONObject eacherr = list.optJSONObject(w);

								EntityGoodsDetailIndemnityItem ent12r = new EntityGoodsDetailIndemnityItem();
								ent12r.FormatByJSON(eacherr);
								indenm.addListItem(ent12r);
								w++;
								er++;
							}
							dataInfos.add(indenm);
						}
					}
					break;
				case 2:
					entity = new EntityGoodsDetailfree();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 6:
					entity = new EntityGoodsDetailPlace();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 7:
					entity = new EntityGoodsDetailMessage();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 8:
					entity = new EntityGoodsDetailAppraisal();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				// Types 24, 9, 10 and 4 all become EntityGoodsDetailWtids rows; type 4 also logs
				// its raw JSON.
				case 24:
				case 9:
				case 10:
					entity = new EntityGoodsDetailWtids();
					entity.FormatByJSON(each);
					dataInfos.add(entity);
					break;
				case 4:
					entity = new EntityGoodsDetailWtids();
					entity.FormatByJSON(each);
					EpetLog.w("--http-----"+each.toString());
					dataInfos.add(entity);
					break;
				default:
					break;
				}
			}
		}
	}


	/**
	 * Updates follow state on every international brand row; does nothing when there is none.
	 */
	public void setFollow(String is_follow) {
		for (BasicEntity entity : dataInfos) {
			if (entity instanceof EntityGoodsDetailInternationalBrand) {
				((EntityGoodsDetailInternationalBrand) entity)
						.setIs_follow(is_follow);
			}
		}
	}


	/**
	 * Patches place name and warehouse on every place row.
	 */
	public void setAddress(String place_name, String send_ware) {
		for (BasicEntity entity:dataInfos){
			if(entity instanceof EntityGoodsDetailPlace){
				((EntityGoodsDetailPlace)entity).setPlace_name(place_name);
				((EntityGoodsDetailPlace)entity).setSend_ware(send_ware);
			}
		}
	}


	/**
	 * Logs each row's class name, then updates prices on every info row.
	 */
	public void setPrice(String sale_price, String market_price) {
		for (BasicEntity entity : dataInfos) {
			EpetLog.w("------> " + entity.getClass().getCanonicalName());
			if (entity instanceof EntityGoodsDetailInfos) {
				((EntityGoodsDetailInfos) entity).setSale_price(sale_price);
				((EntityGoodsDetailInfos) entity).setMarket_price(market_price);
				EpetLog.w("------> " + sale_price + " " + market_price + "  " + entity.toString());
			}
		}
	}

	/**
	 * An overload that does no parsing: it hands the given info to each info row and leaves
	 * detailInfo unchanged.
	 */
	public void setInfo(EntityGoodsDetailInfo gdi) {
		for (BasicEntity entity : dataInfos) {
			EpetLog.w("------> "+entity.getClass().getCanonicalName());
			if (entity instanceof EntityGoodsDetailInfos) {
				((EntityGoodsDetailInfos) entity).setInfo(gdi);
			}
		}
	}

	public void setItemInfo(JSONObject jsonObject) {
		EntityGoodsDetailWtids entity = new EntityGoodsDetailWtids();
		entity.FormatByJSON(jsonObject);
		// Inserts as the third row, so dataInfos must already hold at least two rows.
		dataInfos.add(2, entity);
	}

	/**
	 * 超级品牌日
	 * @param jsonObject
	 */
	public void setSuperBrandDay(JSONObject jsonObject) {
		// Adds nothing without an activity_tips object. Otherwise it inserts a row with item type
		// 1001 at index 1, which needs at least one existing row. Each call inserts again.
		JSONObject info = jsonObject.optJSONObject("activity_tips");
		if(info!=null){
			goodsActivityTips = new EntityActivityTips();
			goodsActivityTips.FormatByJSON(info);
			goodsActivityTips.setItemType(1001);
			dataInfos.add(1,goodsActivityTips);
		}
	}
	/**
	 * 保险和机动
	 * @param sale_price
	 * @param market_price
	 */
	public void setPriceInfo(String sale_price, String market_price) {
		// Acts only after a type 21 entry supplied price_right. The new row with item type 1002
		// goes to index 2, and every insert at index 1 or 2 shifts the later rows, so the call
		// order with setSuperBrandDay and setItemInfo decides the final layout.
		if(!TextUtils.isEmpty(price_Right)){
			EntityGoodsDetailPriceInfos infos=new EntityGoodsDetailPriceInfos();
			infos.setPrice_right(price_Right);
			infos.setSale_price(sale_price);
			infos.setMarket_price(market_price);
			infos.setItemType(1002);
			dataInfos.add(2,infos);
		}
	}
}
