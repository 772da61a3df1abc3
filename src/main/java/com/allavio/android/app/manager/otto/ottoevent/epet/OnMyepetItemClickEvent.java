/*
 * Holds the same type and position pair as BaseClickEvent without extending it, so code typed for
 * BaseClickEvent cannot take it.
 */
package com.allavio.android.app.manager.otto.ottoevent.epet;

/**
 * 我的E宠
 */
public class OnMyepetItemClickEvent {

	public int type = 0;//0,点击事件;1,导航选择;2,创建消息;3,消息跳转
	public int position = 0;
	public OnMyepetItemClickEvent(int type,int position) {
		this.type = type;
		this.position = position ;
	}
}
