/*
 * Thin subclass of BaseClickEvent exposing both base constructors, so position is either 0 or the
 * given value.
 */
package com.allavio.android.app.manager.otto.ottoevent.epet;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 * 交易详情点击事件
 */
public class OnOrderDetialClickEvent extends BaseClickEvent{
	public OnOrderDetialClickEvent(int type) {
		super(type);
	}
	public OnOrderDetialClickEvent(int type,int position) {
		super(type,position);
	}
}
