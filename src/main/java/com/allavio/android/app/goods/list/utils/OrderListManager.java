/*
 * Gives each EntityValuelabel an index letter taken from the pinyin of its label, using the shared
 * CharacterParser, for alphabetical grouping.
 */
package com.allavio.android.app.goods.list.utils;

import com.allavio.android.app.view.orderlist.CharacterParser;
import android.annotation.SuppressLint;

import com.allavio.android.app.base.entity.EntityValuelabel;

import java.util.List;

@SuppressLint("DefaultLocale")
public class OrderListManager {

	private CharacterParser characterParser;


	public OrderListManager() {
		characterParser = CharacterParser.getInstance();
	}

	/**
	 * 汉字转换成拼音
	 * 
	 * @param str
	 * @return
	 */
	public String getPinyin(String str) {
		String pinyin = characterParser.getSelling(str);
		return pinyin;
	}


	public String getFirstName(String str){
		// Empty pinyin maps to "#"; getPinyin runs twice here, so the string is converted twice.
		if (getPinyin(str).isEmpty()) {
			return "#";
		}
		// Only a first letter A–Z is kept, so pinyin "beijing" gives "B" and "123" gives "#".
		String sortString = getPinyin(str).substring(0, 1).toUpperCase();// 正则表达式，判断首字母是否是英文字母
		if (sortString.matches("[A-Z]")) {
			sortString = sortString.toUpperCase();
		} else {
			sortString = "#";
		}
		return sortString;
	}


	/**
	 * 为每个元素设置首字母
	 *
	 * @param lt
	 * @return
	 */
	public List<EntityValuelabel> getFirstNames(List<EntityValuelabel> lt) {
		if (null != lt && !lt.isEmpty()) {
			for (int i = 0; i < lt.size(); i++) {
				// Changes the list in place and returns the same object; a null list is returned
				// as null.
				lt.get(i).setFirstNamereturn(getFirstName(lt.get(i).getLabel()));
			}
		}
		return lt;
	}
}
