/*
 * Has no fields, so an instance conveys meaning through its class alone.
 */
package com.allavio.android.app.manager.otto.ottoevent;

/**
 * 当前E宠类型改变事件
 */
public class EpetTypeChangeEvent {
	public EpetTypeChangeEvent() {

	}
}
