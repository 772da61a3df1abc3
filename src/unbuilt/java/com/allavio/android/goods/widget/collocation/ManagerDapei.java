/*
 * Keeps the loaded combo packages and a selected index that every per-package query reads.
 * setInfos maps JSON through fastjson and restores each goods check from its "checked" string,
 * while setInfoV2 builds packages by hand from each group's "info" and "goods_list". The selection
 * helpers enforce each package's limit and can clear other packages. onDestory drops the list,
 * after which isHasInfos reports false.
 */
package com.allavio.android.goods.widget.collocation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.BrowserEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerDapei extends BasicManager {
	/**
	 * Defaults to 0 and is read by getWtid, getGids, getParam, getImages and getBrowser; callers
	 * must keep it inside the package list.
	 */
	private int position=0;
	private List<EntityDpMenu> entityDpMenus=new ArrayList<EntityDpMenu>();

	@Override
	public boolean isHasInfos() {
		return entityDpMenus!=null&&!entityDpMenus.isEmpty();
	}

	@Override
	public int getSize() {
		if(isHasInfos()){
			return entityDpMenus.size();
		}
		return 0;
	}

	@Override
	public List<EntityDpMenu> getInfos() {
		return entityDpMenus;
	}

	@Override
	public void setInfos(JSONArray jsonArray) {
		super.setInfos(jsonArray);
		// Clearing before adding makes a repeated load replace the packages instead of appending
		// to them.
		entityDpMenus.clear();
		// The fastjson path may leave a package's goods list null; a package without
		// "goods_list" is skipped in the loop below.
		entityDpMenus.addAll(JSON.parseArray(jsonArray.toString(),EntityDpMenu.class));
		for (EntityDpMenu entityDpMenu : entityDpMenus) {
			if (entityDpMenu.getGoodslist() == null) {
				continue;
			}
			for (EntityDpMenuGoods entityDpMenuGoods : entityDpMenu.getGoodslist()) {
				// A goods counts as checked only when its "checked" string is exactly "1".
				entityDpMenuGoods.setCheck("1".equals(entityDpMenuGoods.getChecked()));
			}
		}
	}
	public void setInfoV2(JSONArray jsonArray) {
		super.setInfos(jsonArray);
		entityDpMenus.clear();
		// A null array leaves the package list empty.
		if (jsonArray != null) {
			int size = jsonArray.length();
			for(int i = 0; i < size; i++) {
				EntityDpMenu edm = new EntityDpMenu();
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				// Each group is expected to carry an "info" object, since its fields are read from
				// it without a null check.
				JSONObject info = jsonObject.optJSONObject("info");
				edm.setTitle(info.optString("title"));
				edm.setPrice(info.optString("price"));
				edm.setParam(info.optJSONObject("param"));
				// 处理标签
				List<String> edmTags = new ArrayList<String>();
				JSONArray edmTagArray = info.optJSONArray("tags");
				// Missing tags give an empty list, so packages built here never have null tags.
				for (int j = 0; edmTagArray != null && j < edmTagArray.length(); j++) {
					edmTags.add(edmTagArray.optString(j));
				}
				edm.setTags(edmTags);

				//处理商品
				JSONArray goodslist = jsonObject.optJSONArray("goods_list");
				// Without "goods_list" the package keeps a null goods list, which isHasInfo
				// reports as no goods.
				if (goodslist != null) {
					ArrayList<EntityDpMenuGoods> goodsChildArray = new ArrayList<EntityDpMenuGoods>();
					for (int j = 0; j < goodslist.length();j++) {
						JSONObject goodsInfo = goodslist.optJSONObject(j);
						EntityDpMenuGoods edmg = new EntityDpMenuGoods();
						edmg.setSubject(goodsInfo.optString("subject"));
						edmg.setPhoto(goodsInfo.optString("photo"));
						edmg.setTarget(goodsInfo.optString("target"));
						// "num" is set only when the key exists, so otherwise the goods keeps its
						// own default.
						if (goodsInfo.has("num")) {
							edmg.setNum(goodsInfo.optString("num"));
						}
						goodsChildArray.add(edmg);
					}
					edm.setGoodslist(goodsChildArray);
				}
				entityDpMenus.add(edm);
			}
		}
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	public String getWtid() {
		// Requires at least one package, because it indexes the list at position directly.
		return getInfos().get(position).getWtid();
	}
	/**
	 * Joins the gids of checked goods in the selected package with commas: checked gids 12 and 34
	 * give "12,34", and none gives "".
	 */
	public String getGids(){
		String Gids="";
		if(isHasInfos()){

			if (getInfos().get(position).isHasInfo()) {
				List<EntityDpMenuGoods> list = getInfos().get(position).getGoodslist();
				for (int j = 0; j < list.size(); j++) {
					EntityDpMenuGoods entityDpMenuGoods = list.get(j);
					if (entityDpMenuGoods.isCheck()) {
						if (TextUtils.isEmpty(Gids)) {
							Gids += list.get(j).getGid();
						} else {
							Gids += "," + list.get(j).getGid();
						}
					}
				}
			}
		}
		return Gids;
	}

	/**
	 * Returns null when there are no packages or the selected package has no goods.
	 */
	public JSONObject getParam() {
		if(isHasInfos()){
			if (getInfos().get(position).isHasInfo()) {
				return getInfos().get(position).getParam();
			}
		}
		return null;
	}
	
	/**
	 * Unchecks every goods in package pos, which must be a valid index.
	 */
	public void CloseGroup(int pos){
		if (getInfos().get(pos).isHasInfo()) {
			for (int j = 0; j < getInfos().get(pos).getSize(); j++) {
				getInfos().get(pos).getGoodslist().get(j).setCheck(false);
			}
		}
	}
	/**
	 * Unchecks the goods of every package except pos, skipping packages with no goods list.
	 */
	public void CloseGroupOther(int pos){
		if (getInfos() != null && getInfos().size() > 0) {
			for (int i = 0; i < getInfos().size(); i++) {
				List<EntityDpMenuGoods> list = getInfos().get(i).getGoodslist();
				if (i != pos && list != null) {
					for (EntityDpMenuGoods entityDpMenuGoods : list) {
						entityDpMenuGoods.setCheck(false);
					}
				}
			}
		}
	}

	/**
	 * Unchecking is always allowed, but checking needs room under the package limit. With
	 * randomnum "2" and two goods already checked, a third tap only shows the toast.
	 */
	public void ClickChildItem(int pos, int childPos) {
		if (getInfos().get(pos).getGoodslist().get(childPos).isCheck()) {
			getInfos().get(pos).getGoodslist().get(childPos).setAutoCheck();
		} else {
			if (getInfos().get(pos).isCanCheck()) {
				getInfos().get(pos).getGoodslist().get(childPos).setAutoCheck();
			} else {
				ToastUtils.show("已经满足条件");
			}
		}
	}
	
	/**
	 * Counts checked goods across all packages, not just the selected one.
	 */
	public int getChecked(){
		int count = 0;
		if(isHasInfos()){
			for (int i = 0; i < getSize(); i++) {
				EntityDpMenu entityDpMenu=getInfos().get(i);
				if (entityDpMenu.isHasInfo()) {
					for (int j = 0; j < entityDpMenu.getSize(); j++) {
						if (entityDpMenu.getGoodslist().get(j).isCheck()) {
							count++;
						}
					}
				}
			}
		}
		return count;
	}
	public ArrayList<ImagesEntity> getImages(){
		ArrayList<ImagesEntity> tmpImageList = new ArrayList<ImagesEntity>();
		if(isHasInfos()) {
			if (getInfos().get(position).isHasInfo()) {
				List<EntityDpMenuGoods> list = getInfos().get(position).getGoodslist();
				for (EntityDpMenuGoods goods : list) {
					tmpImageList.add(new ImagesEntity(goods.getPhoto()));
				}
			}
		}
		return tmpImageList;
	}

	public ArrayList<BrowserEntity> getBrowser(){
		ArrayList<BrowserEntity> tmpBrowser = new ArrayList<BrowserEntity>();
		if(isHasInfos()){
			if(getInfos().get(position).isHasInfo()){
				List<EntityDpMenuGoods> list = getInfos().get(position).getGoodslist();
				for (EntityDpMenuGoods goods : list) {
					BrowserEntity browser = new BrowserEntity();
					browser.setContent(goods.getSubject());
					browser.setTarget(new EntityAdvInfo(goods.getTarget()));
					tmpBrowser.add(browser);
				}
			}
		}
		return tmpBrowser;
	}
	@Override
	public void onDestory() {
		// After this the list field is null, so isHasInfos returns false and getInfos returns
		// null.
		if(entityDpMenus!=null){
			entityDpMenus.clear();
			entityDpMenus=null;
		}
	}
}
