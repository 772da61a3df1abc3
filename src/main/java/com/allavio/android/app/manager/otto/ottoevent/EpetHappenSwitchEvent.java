/*
 * Has no fields, so an instance conveys meaning only through its class.
 */
package com.allavio.android.app.manager.otto.ottoevent;

/**
 * E宠改变的通知事件
 */
public class EpetHappenSwitchEvent {
	public EpetHappenSwitchEvent() {

	}


}
