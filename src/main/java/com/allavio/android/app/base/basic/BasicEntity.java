/*
 * Base class for list data objects. It holds a view type code, an item type code, a divider flag
 * and a check flag. Its JSON parsing and size queries are empty or no-op defaults that subclasses
 * override. It also provides color strings and a helper that wraps text in an HTML font tag.
 */
package com.allavio.android.app.base.basic;

import org.json.JSONArray;
import org.json.JSONObject;

import app.item.ItemTyped;

/**
 * 数据对象的基础类
 *
 */
public class BasicEntity implements ItemTyped {
	private boolean hasLine;
	public BasicEntity()
	{
		this.hasLine = true;
		this.viewType = 0;
		this.itemType = 0;
	}
	/**
	 * Field initializers declared further down still run before this body, so the viewType passed
	 * in is kept; itemType stays 0.
	 */
	public BasicEntity(int texyType)
	{
		this.hasLine = true;
		this.viewType = 0;
		this.itemType = 0;

		this.setViewType(texyType);
	}

	protected final String FormatToHtml(String str,String color)
	{
		// The text and color are joined as given. For example, FormatToHtml("9.9", color_price)
		// gives <font color='#F03E3E'>9.9</font>.
		return "<font color='"+color+"'>"+str+"</font>";
	}

	public <T extends BasicEntity>T test()
	{
		// This is an unchecked cast, so a wrong T fails with ClassCastException only where the
		// caller assigns the result.
		return (T) this;
	}
	public boolean isEmpty()
	{
		return true;
	}
	public int getSize()
	{
		return 0;
	}
	public boolean isHasInfos()
	{
		return false;
	}
	/**
	 * 由于目前还有部分之前的对象不在本类内，因此这里建议重写该方法
	 * */
	public void FormatByJSON(JSONObject object)
	{}
	/**
	 * 由于目前还有部分之前的对象不在本类内，因此这里建议重写该方法
	 * */
	public void FormatListByJson(JSONArray array)
	{}
	/**
	 * 这里通常会被重写，让子类说明自己是什么对象
	 * */
	public String Tocompare()
	{
		return toString();
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public int getItemViewType() {
		return viewType;
	}

	public boolean hasLine() {
		return hasLine;
	}

	public void setHasLine(boolean hasLine) {
		this.hasLine = hasLine;
	}

	public boolean isCheck = false;
	public void setAutoCheck()
	{
		// Flips the stored check state, so false becomes true and true becomes false.
		setCheck(!isCheck);
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean check) {
		isCheck = check;
	}

	public int viewType = 0;
	public int itemType = 0;

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public final String yellow="#FC6E51";
	public final String gray="#999999";
	public final String black="#4F4F4F";
	public final String green="#74BE5F";
	public final String color_price="#F03E3E";//人民币的颜色
	public final String color_gray_txt="#999999";// 灰色文字的颜色
}
