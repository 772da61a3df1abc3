/*
 * Carries only a type through BaseClickEvent; position is 0 after construction.
 */
package com.allavio.android.app.manager.otto.ottoevent.index;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

/**
 * 首页的点击事件
 *
 */
public class OnIndexEvent extends BaseClickEvent {

	public OnIndexEvent(int type) {
		super(type);
	}
}
