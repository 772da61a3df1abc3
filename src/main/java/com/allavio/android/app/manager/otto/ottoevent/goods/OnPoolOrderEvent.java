/*
 * Subclass of BaseClickEvent exposing both base constructors, which pass type and an optional
 * position straight through.
 */
package com.allavio.android.app.manager.otto.ottoevent.goods;

import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

public class OnPoolOrderEvent extends BaseClickEvent {
	public OnPoolOrderEvent(int type) {
		super(type);
	}
	public OnPoolOrderEvent(int type,int position) {
		super(type,position);
	}
}
