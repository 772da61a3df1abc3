/*
 * Holds one group of cart goods parsed from JSON, along with totals that depend on which goods are
 * selected. The constructor runs FormatByJSON, which reads tip, supid and ordername and wraps each
 * element of "list" in an EntityCartGoods. Each aggregate method either loops over the items
 * summing a per-item value or passes a selection rule down to every item. isHasInfos guards every
 * loop, so a null or empty list yields 0, "", true or no change.
 */
package com.allavio.android.app.entity.car;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityCarOrderInfo extends BasicEntity{
	private String supid="";
	private String tip="";
	

	public EntityCarOrderInfo(JSONObject json){
		super();
		FormatByJSON(json);
	}

	private String ordername="";
	
	@Override
	public boolean isHasInfos() {
		return list!=null&&!list.isEmpty();
	}
	/**
	 * 订单数量
	 * @return
	 */
	public int getSize(){
		// Returns 0 rather than throwing when the list is null.
		return isHasInfos()?list.size():0;
	}
	private List<EntityCartGoods> list=new ArrayList<EntityCartGoods>();
	
	/**
	 * Joins the gids of checked items with split, adding a separator only once gids is non-empty;
	 * items 3 (checked), 5 (unchecked) and 7 (checked) with ',' give "3,7".
	 */
	public String getCheckedGids(char split){
		if(isHasInfos()){
			String gids="";
			for(int i=0;i<getSize();i++){
				if(getInfos().get(i).isCheck()){
					if(TextUtils.isEmpty(gids)){
						gids=gids+getInfos().get(i).getGid();
					}else{
						gids=gids+split+getInfos().get(i).getGid();
					}
				}
			}
			return gids;
		}
		return "";
	}
	

	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		if(json==null){
			return;
		}
		setTip(json.optString("tip"));
		setSupid(json.optString("supid"));
		setOrdername(json.optString("ordername"));
		// A missing or empty array leaves the list untouched; items are appended, so parsing a
		// second time adds to the earlier goods.
		JSONArray array=json.optJSONArray("list");
		if(array==null||array.length()<=0){
			return;
		}
		for(int i=0;i<array.length();i++){
			// optJSONObject returns null for a non-object element, and EntityCartGoods then skips
			// parsing, keeping its defaults and checked state.
			list.add(new EntityCartGoods(array.optJSONObject(i)));
		}
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getSupid() {
		return supid;
	}

	public void setSupid(String supid) {
		this.supid = supid;
	}

	public List<EntityCartGoods> getInfos() {
		return list;
	}

	public void setInfos(List<EntityCartGoods> mlist) {
		// Replaces the list reference; getInfos hands out that same live list, so callers' edits
		// change these totals.
		this.list = mlist;
	}

	/**
	 * Sums price times quantity over items that are checked and not of the redemption type, as
	 * decided per item by getPriceExhg.
	 */
	public float getPriceExhg() {
		if(isHasInfos()){
			float price=0.0f;
			for(int i=0;i<getSize();i++){
				price=price+getInfos().get(i).getPriceExhg();
			}
			return price;
		}
		return 0.0f;
	}
	
	/**
	 * 是否全部商品都已选择
	 * @return
	 */
	public boolean isAllChecked(){
		if(isHasInfos()){
			for(int i=0;i<getSize();i++){
				if(!getInfos().get(i).isCheck()){
					return false;
				}
			}
			return true;
		}
		// An empty or null list counts as all checked.
		return true;
	}
	public void setCheckedAll(boolean isCheck){
		if(isHasInfos()){
			for(int i=0;i<getSize();i++){
				getInfos().get(i).setCheck(isCheck);
			}
		}
	}

	/**
	 * Unlike getPriceExhg, this total also includes checked redemption items.
	 */
	public float getPrice(){
		if(isHasInfos()){
			float price=0.0f;
			for(int i=0;i<getSize();i++){
				price=price+getInfos().get(i).getCheckedPrice();
			}
			return price;
		}
		return 0.00f;
	}
	public float getCheckedWeight(){
		if(isHasInfos()){
			float weight=0.00f;
			for(int i=0;i<getSize();i++){
				weight=weight+getInfos().get(i).getCheckedWeight();
			}
			return weight;
		}
		return 0.00f;
	}

	/**
	 * Passes the qualifying amount to each item; only redemption items change their check state.
	 */
	public void setCheckedHg(float hgPrice) {
		if(isHasInfos()){
			for(int i=0;i<getSize();i++){
				getInfos().get(i).setCheckedHg(hgPrice);
			}
		}
	}

	/**
	 * Items whose "buytype|buytype_link" key equals the argument get setAutoCheck; the per-item
	 * true/false results are ignored.
	 */
	public void setCheckedGroup(String mBuytypeLink) {
		if(isHasInfos()){
			for(int i=0;i<getSize();i++){
				getInfos().get(i).setCheckedGroup(mBuytypeLink);
			}
		}
	}

}
