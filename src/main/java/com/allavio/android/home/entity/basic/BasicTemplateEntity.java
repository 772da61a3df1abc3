/*
 * Holds the fields that every home-page template block shares: a position index, margin CSS, a
 * numeric template type with its label, a dynamic flag and a show flag. The template classes
 * extend it and add their own data. Every member is a plain getter or setter with no validation,
 * so values such as type and is_dynamic are kept exactly as received.
 */
package com.allavio.android.home.entity.basic;

import com.allavio.android.app.base.basic.BasicEntity;

public class BasicTemplateEntity extends BasicEntity {
	/**
	 * 	"index": 2,                 //在首页框架中的索引位置
	 */
	private int index;
	/**
	 * 	"css": {
	 *         "margin": {
			                "bottom": "10px",
			                "top": "10px",
			                "left": "0px",
			                "right": "0px"
			                                }
			                         }
	 */
	private CssEntity css;
	/**
	 * 	"type": 206,                //模板类型id
	 */
	private int type;
	/**
	 * "type_name": "轮播"         //模板类型标识（备注）
	 */
	private String type_name;
	/**
	 * "is_dynamic": "0"        //是否为动态模板
	 */
	private String is_dynamic;
	/**
	 * "is_show":0          //是否显示
	 */
	private int is_show=1;
	public CssEntity getCss() {
		return css;
	}
	public int getIndex() {
		return index;
	}
	public String getIs_dynamic() {
		return is_dynamic;
	}
	/**
	 * Returns 1 until a setter or data binding overwrites it, because the field starts at 1 rather
	 * than the int default of 0.
	 */
	public int getIs_show() {
		return is_show;
	}
	public int getType() {
		return type;
	}
	public String getType_name() {
		return type_name;
	}
	public void setCss(CssEntity css) {
		this.css = css;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setIs_dynamic(String is_dynamic) {
		this.is_dynamic = is_dynamic;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
}
