/*
 * Tracks a multi-level place picker. Each non-empty JSON array loaded raises currentLevel by one
 * and either replaces the flat infos list (setInfos) or appends a new per-level list to placeInfos
 * (addInfos, addFirstDataInfos). Choices are kept in choosedPlaces keyed by level, and choosing at
 * a level drops every deeper choice. getChoosedName joins the chosen names in ascending level
 * order, falling back to currentDefaultAddress when nothing is chosen.
 */
package com.allavio.android.app.library.address.utils;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicManager;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 地址列表管理类
 * 
 */
public class ManagerAddressChooser extends BasicManager {
	private final ArrayList<EntityPlaceInfo> infos;
	private TreeMap<Integer, EntityPlaceInfo> choosedPlaces;
	/**
	 * Starts at -1 so the first non-empty load brings it to 0. All three load methods share this
	 * counter.
	 */
	private int currentLevel = -1;
	public String currentDefaultAddress = "请选择地址";
	public int currentChoosedPettype = 0;
	/** 各级地区PlaceInfo集合 */
	private List<ArrayList<EntityPlaceInfo>> placeInfos;

	public ManagerAddressChooser() {
		placeInfos = new ArrayList<ArrayList<EntityPlaceInfo>>();
		infos = new ArrayList<EntityPlaceInfo>();
		currentLevel = -1;
		// The comparator matches Integer's natural order, so the keys iterate from the lowest
		// level upward.
		choosedPlaces = new TreeMap<Integer, EntityPlaceInfo>(
				new Comparator<Integer>() {
					@Override
					public int compare(Integer o1, Integer o2) {
						return o1.compareTo(o2);
					}

				});
	}

	@Override
	public ArrayList<EntityPlaceInfo> getInfos() {
		return infos;
	}

	@Override
	public int getSize() {
		// Counts chosen levels, not loaded entries.
		return isHasInfos() ? choosedPlaces.size() : 0;
	}

	@Override
	public boolean isHasInfos() {
		return null != choosedPlaces && !choosedPlaces.isEmpty();
	}

	@Override
	public void setInfos(JSONArray jsonArray) {
		// The superclass runs even for an empty array. On an empty array, infos keeps its previous
		// contents and the level does not change.
		super.setInfos(jsonArray);
		if (!StringUtils.isEmptyArray(jsonArray)) {
			infos.clear();
			currentLevel++;
			for (int i = 0; i < jsonArray.length(); i++) {
				infos.add(new EntityPlaceInfo(jsonArray.optJSONObject(i)));
			}
		}
	}

	public void addInfos(JSONArray jsonArray) {
		if (!StringUtils.isEmptyArray(jsonArray)) {
			ArrayList<EntityPlaceInfo> newInfos = new ArrayList<EntityPlaceInfo>();
			currentLevel++;
			for (int i = 0; i < jsonArray.length(); i++) {
				newInfos.add(new EntityPlaceInfo(jsonArray.optJSONObject(i)));
			}
			// A level's list sits at the index given by its load order; getPlaceInfos(position)
			// reads it back.
			placeInfos.add(newInfos);
		}
	}
	
	
	public void addFirstDataInfos(JSONArray jsonArray) {
		if (!StringUtils.isEmptyArray(jsonArray)) {
			ArrayList<EntityPlaceInfo> newInfos = new ArrayList<EntityPlaceInfo>();
			currentLevel++;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				// Built field by field from the place_id, title, pid and level_num keys. Each
				// array element must be a JSON object, because optJSONObject returns null
				// otherwise.
				EntityPlaceInfo entityPlaceInfo = new EntityPlaceInfo();
				entityPlaceInfo.setValue(jsonObject.optString("place_id"));
				entityPlaceInfo.setName(jsonObject.optString("title"));
				
				entityPlaceInfo.setFirstName(jsonObject.optString("pid"));
				entityPlaceInfo.setLabel(jsonObject.optString("level_num"));
				newInfos.add(entityPlaceInfo);
			}
			placeInfos.add(newInfos);
		}
	}

	public void clickPlaceInfo(int position) {
		// Stores the choice under currentLevel; position indexes infos and must be in range.
		clickPlaceInfo(currentLevel, infos.get(position));
	}

	public void clickPlaceInfo(int position, EntityPlaceInfo entityPlaceInfo) {
		// With choices at levels 0, 1 and 2, choosing again at level 1 replaces it and removes
		// level 2, leaving 0 and 1.
		choosedPlaces.put(position, entityPlaceInfo);
		// 移除之后的
		choosedPlaces.tailMap(position, false).clear();
	}

	/**
	 * @return the placeInfos
	 */
	public List<ArrayList<EntityPlaceInfo>> getPlaceInfos() {
		return placeInfos;
	}

	public ArrayList<EntityPlaceInfo> getPlaceInfos(int position) {
		// Returns null for a position at or past the end; a negative position is not guarded.
		if (placeInfos != null && placeInfos.size() > position) {
			return placeInfos.get(position);
		} else
			return null;
	}

	/**
	 * @param placeInfos
	 *            the placeInfos to set
	 */
	public void setPlaceInfos(List<ArrayList<EntityPlaceInfo>> placeInfos) {
		// Swaps the list reference, so later addInfos calls append to the caller's list.
		this.placeInfos = placeInfos;
	}

	/**
	 * @return the choosedPlaces
	 */
	public TreeMap<Integer, EntityPlaceInfo> getChoosedPlaces() {
		// Returns the live map, so a caller's changes affect getSize and getChoosedName.
		return choosedPlaces;
	}

	public String getChoosedName() {
		if (this.choosedPlaces == null || this.choosedPlaces.isEmpty())
			return currentDefaultAddress;
		String names = "";
		// For levels 0 "A" and 1 "B" the loop builds "A-B-", and the substring below cuts the
		// trailing hyphen to give "A-B".
		for (Integer position : choosedPlaces.keySet()) {
			names += choosedPlaces.get(position).getName() + "-";
		}
		if (!TextUtils.isEmpty(names))
			names = names.substring(0, names.length() - 1);
		else
			names = currentDefaultAddress;
		return names;
	}

	@Override
	public void onDestory() {

	}
}
