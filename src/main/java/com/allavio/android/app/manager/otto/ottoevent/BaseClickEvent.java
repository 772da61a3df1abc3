/*
 * Holds two public mutable ints, type and position. The one-argument constructor leaves position
 * at 0, and the two-argument one chains to it first.
 */
package com.allavio.android.app.manager.otto.ottoevent;

/**
 * 服务的基类，用于规范主页面的一些点击事件的逻辑。将其它基本操作放到该处
 *
 */
public class BaseClickEvent {

	public int type = 0;//0,点击事件;1,导航选择;2,创建消息;3,消息跳转
	public int position = 0;
	public BaseClickEvent(int type){
		this.type = type;
	}

	public BaseClickEvent(int type, int position) {
		this(type);
		this.position = position;
	}
}
