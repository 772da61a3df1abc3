package com.allavio.android.app.manager.otto.ottoevent;

/**
 * 主页菜单双击事件
 */
public class MainIndexMenuDoubleClickEvent {
	//1 首页 2：趣闻 3 购物车 4 我的E宠
	public int page = 0 ;

}
