/*
 * Derives an uppercase index letter from the pinyin string that CharacterParser returns for each
 * label, for grouping labels alphabetically.
 */
package com.allavio.android.app.view.orderlist;

import android.annotation.SuppressLint;

import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.List;

@SuppressLint("DefaultLocale")
public class OrderListManager {

	private CharacterParser characterParser;

	public OrderListManager() {
		super();
		characterParser = CharacterParser.getInstance();
	}
	/**
	 * 获取汉字对应的拼音的首字母
	 */
	public String getFirstName(String str) {
		// An empty pinyin maps to "#", as does a first character outside A–Z: "beijing" gives "B",
		// "3d" gives "#".
		if (getPinyin(str).isEmpty()) {
			return "#";
		}
		String sortString = getPinyin(str).substring(0, 1).toUpperCase();
		if (sortString.matches("[A-Z]")) {
			return sortString.toUpperCase();
		} else {
			return "#";
		}

	}
	/**
	 * 获取各自拼音的首字母
     */
	public List<EntityValuelabel> getFirstNames(final List<EntityValuelabel> list) {
		// Null or empty lists come back unchanged. Otherwise each entry is updated in place, and
		// the same list is returned.
		if(list==null || list.isEmpty()){
			return list;
		}
		for(int i=0; i<list.size();i++){
			list.get(i).setFirstNamereturn(getFirstName(list.get(i).getLabel()));
		}
		return list;
	}

	/**
	 * 获取汉字对应的拼音
	 */
	public String getPinyin(String str) {
		return characterParser.getSelling(str);
	}
}
