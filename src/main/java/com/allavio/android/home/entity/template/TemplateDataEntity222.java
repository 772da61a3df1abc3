package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

import java.util.List;

/**
 * Template 222: a list of menus, each with its own colors and countdown. menus is null until
 * setMenus is called.
 */
public class TemplateDataEntity222 extends BasicTemplateEntity {
	/**
	 * 	"menus": [
	 {
	 "index": 0,        //排序
	 "target": {},      //跳转地址
	 "menu_image": {},  //封面图
	 "title": "活动标题",      //标题
	 "bg_color": "#FED641",  //背景色
	 "board_color": "#FED641",  //边框色
	 "text_color": "#FED641",   //字体色
	 "count_down": {},             //倒计时
	 "time_data": {}				//倒计时时间
	 }
	 ]
	 */
	private List<TemplateMenuDataEntity222> menus;
	public List<TemplateMenuDataEntity222> getMenus() {
		return menus;
	}
	public void setMenus(List<TemplateMenuDataEntity222> menus) {
		this.menus = menus;
	}

}
